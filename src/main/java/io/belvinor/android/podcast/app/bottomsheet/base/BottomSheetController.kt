/*
 * Shows a list sheet through `show`. It first dismisses any controller stored in the content
 * view's tag, then inflates the recycler layout and lets the subclass fill it through
 * `onDialogReady`. Next it installs the content, tracks the page as visible, shows the dialog and
 * records itself in the tag. `onShown` runs half a second after setup. Dismissal tracks the page
 * as hidden and finishes the activity found from the view. The subclass supplies the page info
 * used by both tracking events.
 */
package io.belvinor.android.podcast.app.bottomsheet.base

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import app.podcast.cosmos.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.belvinor.android.podcast.app.binding.BottomSheetRecyclerBinding
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.findContentView
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.setPaddingBottom

/**
 * Shows a bottom sheet holding a list; the content view keeps a tag with the
 * current controller so that a previously shown sheet is dismissed first.
 */
abstract class BottomSheetController {
  /**
   * Assigned only after the sheet has been shown, so calling dismiss before any show does nothing.
   */
  private var dialog: Dialog? = null

  fun dismiss() {
    dialog?.dismiss()
  }

  fun show(context: Context) {
    val dialogView = findContentView(context)
    // The tag holds whichever controller last showed a sheet on this content view; a value of any
    // other type is ignored.
    dialogView?.getTag(R.id.dialog)?.let { (it as? BottomSheetController)?.dismiss() }
    val dialog: ElegantBottomSheet = SortToggleDialog(context)
    val contentBinding =
      BottomSheetRecyclerBinding.inflate(getInflater(context), createFrame(context), false)
    setupContent(contentBinding, dialog)
    val rootView = contentBinding.root
    dialog.setContentView(rootView)
    attachDismissListener(dialog, rootView)
    dialog.showSafely()
    this.dialog = dialog
    // Stored after showing, so the next `show` on any controller sharing this content view
    // dismisses this sheet first.
    dialogView?.setTag(R.id.dialog, this)
  }

  private fun setupContent(binding: BottomSheetRecyclerBinding, dialog: Dialog) {
    val list = binding.list
    list.setPaddingBottom(binding.getContext().dpToPx(18))
    onDialogReady(dialog, binding)
    // The no-argument Handler uses the calling thread's looper, so `show` has to run on a thread
    // with a looper.
    Handler().postDelayed({ onShown() }, 500L)
  }

  private fun attachDismissListener(dialog: BottomSheetDialog, rootView: View) {
    val view = rootView
    // The visible event is sent here, before `showSafely`, and uses the same page info as the
    // hidden event below.
    trackPage(view, true)
    dialog.setOnDismissListener {
      trackPage(view, false)
      // Closing the sheet also finishes the hosting activity when one is found from the view.
      view.findActivityFromView()?.finish()
    }
  }

  private fun trackPage(view: View, visible: Boolean) {
    track(fromView(view, visible, createAnimationInfo()))
  }

  abstract fun onDialogReady(dialog: Dialog, binding: BottomSheetRecyclerBinding)
  abstract fun createAnimationInfo(): PageInfo2
  abstract fun onShown()
}
