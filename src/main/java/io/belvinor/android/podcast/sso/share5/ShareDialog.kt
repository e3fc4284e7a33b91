/*
 * Shows a bottom sheet whose button panel routes each tapped target to the matching SharePresenter
 * method. show inflates the layout, wraps its root in a bottom sheet and fills the scroll area
 * with the default targets plus Jike. It then shows the sheet and binds the cancel text. The
 * presenter is captured by the click lambda, and nothing is kept on the instance, so one
 * ShareDialog can show several sheets.
 */
package io.belvinor.android.podcast.sso.share5

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.sso.share3.ShareLayoutBinding
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel.ShareTarget
import io.belvinor.android.podcast.sso.model.SharePresenter
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater

class ShareDialog {

  /**
   * The Disposable from subscribe is dropped, so the lint check for unused results is suppressed.
   */
  @SuppressLint("CheckResult")
  private fun bindCancel(binding: ShareLayoutBinding, sheet: Dialog) {
    // dismiss the sheet on every click of the cancel text
    binding.cancelText.clicks()
        .subscribe {
          sheet.dismiss()
        }
  }

  private fun showShareDialog(
      activity: Activity,
      sharePresenter: SharePresenter
  ) {
    // With attach set to false, the inflated root stays unparented until createBottomSheet takes
    // it.
    with(ShareLayoutBinding.inflate(activity.inflater, activity.inflateContainer, false)) {
      val sheet = activity.createBottomSheet(root)
      ShareButtonPanel()
          .apply {
            addDefaultWithJike()
            // The presenter action runs before the sheet is dismissed, so it starts while the
            // sheet is still showing.
            onTargetClick = { action ->
              performAction(action, sharePresenter)
              sheet.dismissSafely()
            }
          }.renderInto(choicesScroll)
      sheet.showSafely()
      // The cancel handler is bound after showSafely, so it applies to the sheet that was just
      // shown.
      bindCancel(this, sheet)
    }
  }

  fun show(activity: Activity, sharePresenter: SharePresenter) {
    showShareDialog(activity, sharePresenter)
  }

  private fun performAction(
      action: ShareTarget,
      sharePresenter: SharePresenter
  ) {
    // Unlisted targets fall into the empty else branch and do nothing, while the sheet still
    // closes.
    when (action) {
      ShareTarget.IMAGE -> sharePresenter.shareImage()
      ShareTarget.WECHAT -> sharePresenter.shareWechatSession()
      ShareTarget.MOMENT -> sharePresenter.shareWechatTimeline()
      ShareTarget.WEIBO -> sharePresenter.shareWeibo()
      ShareTarget.JIKE -> sharePresenter.shareJike()
      ShareTarget.COPY -> sharePresenter.shareCopyLink()
      ShareTarget.MORE -> sharePresenter.shareMore()
      else -> {
      }
    }
  }
}
