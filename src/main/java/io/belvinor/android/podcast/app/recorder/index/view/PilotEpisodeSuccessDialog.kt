/*
 * Shows a success dialog for a published pilot episode, with its cover image, its title and an
 * icon tinted in the given color. The view button only dismisses the dialog. The dismiss listener
 * set last reports the end of page exposure and then runs viewCallback, so the caller reacts after
 * a dismissal in one place. The start of exposure is reported as soon as the layout is bound.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PublishSuccessBinding
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showToggleDialog
import io.belvinor.android.sdk.glide.load2

class PilotEpisodeSuccessDialog(private val viewCallback: () -> Unit) {

  fun showDialog(context: Context, imageUrl: String, title: String, color: Int) {
    context.showToggleDialog(R.layout.dialog_create_pilot_episode_success) { dialog, view ->
      PublishSuccessBinding.bind(view).let {
        // The round-rect placeholder shows while the image at imageUrl loads.
        it.ivPod.load2(imageUrl) { roundRectPlaceholder(context) }
        it.tvPod.text = title
        it.tvView.throttleClicks().doOnNext {
          dialog.dismissSafely()
        }.subscribe()
        // color is applied as a color value through a filter, not as a resource ID.
        it.ivSuccessIcon.setColorFilter(color)
        setupEventTrack(it.root, dialog)
      }
      dialog.setOnDismissListener {
        view.trackPageExposure(false)
        viewCallback()
      }
    }
  }

  private fun setupEventTrack(view: View, dialog: SortToggleDialog) {
    view.trackPageExposure(true)
    dialog.setOnDismissListener { view.trackPageExposure(false) }
  }

  private fun View.trackPageExposure(exposed: Boolean) {
    fromView(this, exposed, PageName.PILOT_PUBLISH_SUCCESS.toPageInfo()).track()
  }
}
