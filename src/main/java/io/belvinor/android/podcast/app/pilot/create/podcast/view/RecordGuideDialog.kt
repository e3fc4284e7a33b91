/*
 * Decides, for the signed-in user, whether to show a video onboarding guide before recording or to
 * open the record-select route directly. A persisted list of user ids records who has seen the
 * guide. A user's first call adds their id and shows the dialog, while a repeat call or a missing
 * id goes straight to the route. The guide plays a bundled video and fades in its controls from
 * the animation callback. The start button routes to record select and then dismisses; cancel only
 * dismisses. Appearance and dismissal are both tracked under PILOT_START.
 */
package io.belvinor.android.podcast.app.pilot.create.podcast.view

import android.app.Dialog
import android.content.Context
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import network.service.ServiceLocator
import router.startRouter
import io.belvinor.android.podcast.app.binding.VideoAnimBinding
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.AssetUtils
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showDialog
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.view.roundCorners

/**
 * Shows the record guide once per user, otherwise opens record select directly.
 */
class RecordGuideDialog {
  /**
   * Show on-boarding guide dialog in pilot launching view.
   */
  fun showRecordGuide(context: Context) {
    val persistence = PersistenceHolder.storage
    // If nothing is stored yet, this falls back to a fresh empty list, so the first user ever
    // starts from zero entries.
    val hasShown = persistence.getWithDefault("record_guide_shown_user_ids", ArrayList<String>())
    val meId = (ServiceLocator.account.user as? User)?.uid
    // Without a usable uid (the account user is not a User, or its uid is null or empty), the
    // guide is skipped and nothing is recorded. Such a session therefore always goes straight to
    // the route.
    if (meId.isNullOrEmpty() || hasShown.contains(meId)) {
      openRecordSelect(context)
      return
    }
    // The id is saved before the dialog is shown, so each user is added once and will not see the
    // guide again even if it fails to appear.
    hasShown.add(meId)
    persistence.put("record_guide_shown_user_ids", hasShown)

    context.showDialog(R.layout.layout_record_guide) { dialog, view ->
      VideoAnimBinding.bind(view).apply {
        setListener(dialog)
        setupEventTrack(dialog)
        // Rounds the content container by 14 dp converted to pixels.
        layContent.roundCorners(DimenUtils.dp(context, 14))
        videoAnimView.loadAnimation(
            AssetUtils.assetUri("video/pilot_launching_animation_hevc.mp4")
        ) {
          // In the callback passed to `loadAnimation`, the cancel button, title, description and
          // start button are faded in over 500 ms.
          listOf(ivCancel, tvTitle, tvDescription, tvStart).forEach {
            it.fadeIn(500L)
          }
        }
      }
    }
  }

  private fun VideoAnimBinding.setListener(dialog: Dialog) {
    ivCancel.throttleClicks().doOnNext {
      dialog.dismissOnCancel()
    }.subscribe()
    tvStart.throttleClicks().doOnNext {
      startOnClick(dialog)
    }.subscribe()
  }

  private fun Dialog.dismissOnCancel() {
    dismissSafely()
  }

  private fun VideoAnimBinding.startOnClick(dialog: Dialog) {
    // Routing uses the binding's own context and happens before the dismissal, so the dismiss
    // listener's disappear event follows the navigation call.
    openRecordSelect(getContext())
    dialog.dismissSafely()
  }

  private fun VideoAnimBinding.setupEventTrack(dialog: SortToggleDialog) {
    trackGuideView(appeared = true)
    // Set once per shown guide, so each dismissal of this dialog sends one disappear event.
    dialog.setOnDismissListener {
      onGuideDismiss()
    }
  }

  private fun VideoAnimBinding.onGuideDismiss() {
    trackGuideView(appeared = false)
  }

  private fun openRecordSelect(context: Context) {
    // This is the same destination used both as the fallback when the guide is skipped and by the
    // start button.
    startRouter(context, "cosmos://page.cos/recordSelect")
  }

  private fun VideoAnimBinding.trackGuideView(appeared: Boolean) {
    root.fromView(appeared, toPageInfo(PageName.PILOT_START)).track()
  }
}
