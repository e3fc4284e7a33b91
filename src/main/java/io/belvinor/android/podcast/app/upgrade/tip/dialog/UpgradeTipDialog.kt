/*
 * Shows a bottom sheet about an upgrade, with up to three tips, three images and an optional
 * view-more link, all read from string resources. show builds the dialog and binding, lets
 * bindContent style and wire the content, then sets it as the content view and shows it. Close
 * dismisses the sheet. View-more dismisses it first and opens the link half a second later.
 */
package io.belvinor.android.podcast.app.upgrade.tip.dialog

import android.app.Dialog
import android.content.Context
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.UpgradeTipDialogBinding
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import io.belvinor.android.sdk.glide.load
import router.startRouter

class UpgradeTipDialog {

  fun show(context: Context) {
    val dialog: ElegantBottomSheet = SortToggleDialog(context)
    val binding = UpgradeTipDialogBinding.inflate(
      context.inflater, context.createFrame(), false
    )
    bindContent(binding, dialog)
    dialog.setContentView(binding.root)
    dialog.showSafely()
  }

  private fun bindContent(binding: UpgradeTipDialogBinding, dialog: Dialog) {
    ShapeBackgrounds
      .roundRectFillColor(R.color.white)
      .configureCorners { enableTop() }
      .setRadius(18f)
      .apply(binding.root)

    // 是否显示第二句话
    val showTip2 = binding.context.getString(R.string.upgrade_tip_desc_2).isNotEmpty()
    // 是否显示第三句话
    val showTip3 = binding.context.getString(R.string.upgrade_tip_desc_3).isNotEmpty()
    // “查看更多” 链接
    val moreLink = binding.context.getString(R.string.upgrade_tip_more_link)
    // The link is shown only when both optional tips and the link are non-empty. For example, if
    // tip 3 is empty, the third row and the link stay hidden even when tip 2 and the link are set.
    val showViewMore = showTip2
        && showTip3
        && moreLink.isNotEmpty()

    binding.layTip2.isVisible = showTip2
    binding.layTip3.isVisible = showTip3
    binding.tvViewMore.isVisible = showViewMore

    // The image URLs also come from string resources, and they are loaded regardless of the
    // visibility flags above.
    binding.ivPic1.load(binding.context.getString(R.string.upgrade_tip_pic_1))
    binding.ivPic2.load(binding.context.getString(R.string.upgrade_tip_pic_2))
    binding.ivPic3.load(binding.context.getString(R.string.upgrade_tip_pic_3))

    if (showViewMore) {
      binding.tvViewMore.clicks()
        .doOnNext { onViewMoreClick(dialog, binding, moreLink, it) }
        .subscribe()
    }

    binding.ivClose.clicks()
      .doOnNext { onCloseClick(dialog, it) }
      .subscribe()
  }

  private fun onCloseClick(dialog: Dialog, d: Unit) {
    dialog.dismissSafely()
  }

  private fun onViewMoreClick(
    dialog: Dialog, binding: UpgradeTipDialogBinding, moreLink: String, d: Unit
  ) {
    dialog.dismissSafely()
    // The route opens 500 ms after the dismissal, through the root view's message queue.
    binding.root.postDelayed({
      openMoreLink(binding, moreLink)
    }, 500L)
  }

  private fun openMoreLink(binding: UpgradeTipDialogBinding, moreLink: String) {
    binding.context.startRouter(moreLink.webUrl())
  }
}
