/*
 * Shows a confirmation dialog after a pilot resource is created, showing its title after a fixed
 * label. The completion button only dismisses the dialog. The dismiss listener set last reports
 * the end of exposure and then calls callback, so the caller continues after a dismissal. The
 * start of page exposure is reported as soon as the view is bound.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ResourceItemBinding
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showToggleDialog

class PilotResourceSuccessDialog(private val callback: () -> Unit) {

  @SuppressLint("SetTextI18n")
  fun showDialog(context: Context, title: String) {
    context.showToggleDialog(R.layout.dialog_create_pilot_pod_resource_success) { dialog, view ->
      ResourceItemBinding.bind(view).let {
        // The label is a hard-coded literal joined to the title rather than a string resource,
        // which is why the SetTextI18n lint warning is suppressed.
        it.resourceTitle.text = "资源标题：$title"
        it.complete.throttleClicks().doOnNext {
          dialog.dismissSafely()
        }.subscribe()
        setupEventTrack(it.root, dialog)
      }
      dialog.setOnDismissListener {
        view.trackPageExposure(false)
        callback()
      }
    }
  }

  private fun setupEventTrack(view: View, dialog: SortToggleDialog) {
    view.trackPageExposure(true)
    dialog.setOnDismissListener { view.trackPageExposure(false) }
  }

  private fun View.trackPageExposure(exposed: Boolean) {
    fromView(this, exposed, PageName.PILOT_CREATE_RESOURCE_SUCCESS.toPageInfo()).track()
  }
}
