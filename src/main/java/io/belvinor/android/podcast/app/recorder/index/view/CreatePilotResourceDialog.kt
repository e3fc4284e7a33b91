/*
 * Shows a non-draggable dialog where the user names a new resource, prefilled with the current
 * time, and hands the title and the root page names to the caller. showDialog binds the layout,
 * fills the title, wires the clicks and the cancel listener, and starts page-exposure tracking.
 * The dismiss listener ends that tracking. Submitting goes through submitResource, which shows a
 * spinner and waits for the caller to report the outcome through onCreated before anything closes.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ResourcePublishBinding
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.format.TimeUtils
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.cancelSafely
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showToggleDialog
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius

/**
 * onCancel is only reached through the cancel listener. callback receives the title as typed, the
 * page pair taken from the binding, and a completion function that the caller must invoke: with
 * true it closes the dialog, and with false it brings the publish button back.
 */
class CreatePilotResourceDialog(
  private val onCancel: () -> Unit,
  private val callback: (title: String, pageName: Pair<PageName, PageName>, onCreated: (Boolean) -> Unit) -> Unit
) {

  fun showDialog(context: Context) {
    context.showToggleDialog(R.layout.dialog_create_pilot_pod_resource) { dialog, view ->
      ResourcePublishBinding.bind(view).let {
        fillDefaultTitle(it)
        setupListeners(it, dialog)
        setupEventTrack(it, dialog)
        dialog.behavior.isDraggable = false
      }
    }
  }

  private fun fillDefaultTitle(binding: ResourcePublishBinding) {
    withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.c_very_dark_violet_ar3))
        .apply(binding.layTitle)

    // This pattern always yields 16 characters, so setSelection(16) puts the cursor after the last
    // one, ready for editing.
    TimeUtils.formatTime(System.currentTimeMillis(), pattern = "yyyy-MM-dd HH:mm").let {
      binding.etResourceTitle.setText(it)
      binding.etResourceTitle.setSelection(it.length)
    }
  }

  private fun setupListeners(binding: ResourcePublishBinding, dialog: SortToggleDialog) {
    binding.ivCancel.throttleClicks().doOnNext {
      dialog.cancelSafely()
    }.subscribe()
    binding.layPublish.throttleClicks().doOnNext {
      submitResource(binding, dialog)
    }.subscribe()
    // Tapping the dialog's root view hides the keyboard, and tapping the title box shows it again
    // after a delay.
    binding.root.throttleClicks().doOnNext {
      KeyboardUtils.hideKeyboard(binding.root)
    }.subscribe()
    dialog.setOnCancelListener { onCancel() }
    binding.layTitle.throttleClicks().doOnNext {
      KeyboardUtils.showKeyboardDelayed(binding.etResourceTitle)
    }.subscribe()
  }

  private fun submitResource(binding: ResourcePublishBinding, dialog: SortToggleDialog) {
    val title = binding.etResourceTitle.text.toString()
    // Only an empty field is rejected with a toast. A title made only of spaces is passed on
    // unchanged.
    if (title.isEmpty()) {
      binding.context.showToast("请输入标题")
      return
    }
    // The spinner replaces the publish label while the caller works. onCreated(true) dismisses the
    // dialog, and onCreated(false) swaps the two back so the user can try again.
    binding.progressBarLoading.visibility = View.VISIBLE
    binding.tvPublish.visibility = View.GONE
    callback(title, binding.getRootPageNames()) {
      if (it) {
        dialog.dismissSafely()
      } else {
        binding.progressBarLoading.visibility = View.GONE
        binding.tvPublish.visibility = View.VISIBLE
      }
    }
  }

  private fun setupEventTrack(
    binding: ResourcePublishBinding,
    dialog: SortToggleDialog
  ) {
    // Exposure is reported as true when the dialog is set up and as false on dismissal, so each
    // start is paired with an end.
    binding.root.trackPageExposure(true)
    dialog.setOnDismissListener { binding.root.trackPageExposure(false) }
  }

  private fun View.trackPageExposure(exposed: Boolean) {
    fromView(this, exposed, PageName.PILOT_CREATE_RESOURCE.toPageInfo()).track()
  }
}
