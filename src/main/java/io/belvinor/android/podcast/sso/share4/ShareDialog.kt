/*
 * Shows a bottom-sheet share dialog filled with the panel's default targets. Tapping a target
 * sends it to shareVia, which calls the matching SharePresenter method, and then dismisses the
 * sheet. The Cancel text also dismisses it. Each show call inflates a new binding and creates a
 * new dialog, so the class keeps no state between calls.
 */
package io.belvinor.android.podcast.sso.share4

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

class ShareDialog {

    companion object {
        /**
         * The Unit parameter is the click emission and is ignored; it exists only so the subscribe
         * lambda can forward its value.
         */
        private fun dismissDialog(dialog: Dialog, unit: Unit) {
            dialog.dismiss()
        }
    }

    private fun shareVia(
        target: ShareButtonPanel.ShareTarget,
        presenter: SharePresenter
    ) {
        // Any target other than these five, such as IMAGE, hits the empty branch and does nothing,
        // though the click handler still dismisses the sheet.
        when (target) {
            ShareButtonPanel.ShareTarget.WECHAT -> presenter.shareWechatSession()
            ShareButtonPanel.ShareTarget.MOMENT -> presenter.shareWechatTimeline()
            ShareButtonPanel.ShareTarget.WEIBO -> presenter.shareWeibo()
            ShareButtonPanel.ShareTarget.COPY -> presenter.shareCopyLink()
            ShareButtonPanel.ShareTarget.MORE -> presenter.shareMore()
            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    private fun bindCancel(binding: ShareLayoutBinding, dialog: Dialog) {
        // The returned Disposable is not stored, which is why the CheckResult warning is
        // suppressed.
        binding.cancelText.clicks()
            .subscribe {
                dismissDialog(dialog, it)
            }
    }

    private fun buildDialog(activity: Activity, sharePresenter: SharePresenter) {
        // The layout is inflated unattached (false) because createBottomSheet receives the root
        // view as the sheet's content.
        val binding = ShareLayoutBinding.inflate(activity.inflater, activity.inflateContainer, false)
        val dialog = activity.createBottomSheet(binding.root)

        val panel = ShareButtonPanel()
        panel.addDefaultTargets()
        // The share call runs before dismissSafely, so the presenter acts while the sheet is still
        // on screen.
        panel.onTargetClick = {
            this.shareVia(it, sharePresenter)
            dialog.dismissSafely()
        }
        panel.renderInto(binding.choicesScroll)

        // The sheet is shown first and Cancel is wired afterwards, in the same call.
        dialog.showSafely()
        bindCancel(binding, dialog)
    }

    fun show(activity: Activity, sharePresenter: SharePresenter) {
        this.buildDialog(activity, sharePresenter)
    }
}
