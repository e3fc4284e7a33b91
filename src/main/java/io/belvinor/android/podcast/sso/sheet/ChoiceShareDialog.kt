/*
 * Shows a bottom-sheet share dialog whose targets come from a caller-given array of names, so each
 * caller picks which buttons appear. The steps match ShareDialog: inflate the layout, create the
 * sheet, fill the panel, set a click handler that routes the target to the presenter and then
 * dismisses, show the sheet, then wire Cancel. A new binding and dialog are made on every show
 * call.
 */
package io.belvinor.android.podcast.sso.sheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.sso.model.SharePresenter
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel
import io.belvinor.android.podcast.sso.share3.ShareLayoutBinding
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater

class ChoiceShareDialog {

    companion object {
        /**
         * Ignores the click's Unit value and closes the dialog with plain dismiss, whereas target
         * clicks use dismissSafely.
         */
        private fun dismissDialog(dialog: Dialog, unit: Unit) {
            dialog.dismiss()
        }
    }

    private fun shareVia(
        target: ShareButtonPanel.ShareTarget,
        presenter: SharePresenter
    ) {
        // Unlike ShareDialog, IMAGE is handled here and routes to presenter.shareImage(), whose effect
        // depends on the presenter.
        when (target) {
            ShareButtonPanel.ShareTarget.WECHAT -> presenter.shareWechatSession()
            ShareButtonPanel.ShareTarget.MOMENT -> presenter.shareWechatTimeline()
            ShareButtonPanel.ShareTarget.WEIBO -> presenter.shareWeibo()
            ShareButtonPanel.ShareTarget.COPY -> presenter.shareCopyLink()
            ShareButtonPanel.ShareTarget.MORE -> presenter.shareMore()
            ShareButtonPanel.ShareTarget.IMAGE -> presenter.shareImage()
            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    private fun bindCancel(binding: ShareLayoutBinding, dialog: Dialog) {
        binding.cancelText.clicks()
            .subscribe {
                dismissDialog(dialog, it)
            }
    }

    private fun buildDialog(
        activity: Activity,
        buttons: Array<String>,
        sharePresenter: SharePresenter
    ) {
        val binding = ShareLayoutBinding.inflate(activity.inflater, activity.inflateContainer, false)
        val dialog = activity.createBottomSheet(binding.root)

        val panel = ShareButtonPanel()
        // ShareButtonPanel decides how the names become targets. Any resulting target not listed
        // in shareVia only dismisses the sheet.
        panel.addTargetsFromNames(buttons)
        // The presenter method runs before the sheet is dismissed.
        panel.onTargetClick = {
            this.shareVia(it, sharePresenter)
            dialog.dismissSafely()
        }
        panel.renderInto(binding.choicesScroll)

        // The sheet is shown before Cancel is wired; both happen in this one call.
        dialog.showSafely()
        bindCancel(binding, dialog)
    }

    fun show(
        activity: Activity,
        buttons: Array<String>,
        sharePresenter: SharePresenter
    ) {
        this.buildDialog(activity, buttons, sharePresenter)
    }
}
