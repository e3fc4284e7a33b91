/*
 * Builds the pilot guide bottom sheet and leaves showing it to GuideTriggerChecker, whose callback
 * GuideDismissAction stores the seen flag and displays the sheet. Each show call inflates the
 * layout, starts the logo video, wires both buttons to one dismiss path and keeps the newest
 * sheet.
 */
package io.belvinor.android.podcast.app.pilot.square.guide.view

import android.content.Context
import io.belvinor.android.podcast.app.binding.PilotGuideBinding
import io.belvinor.android.podcast.app.pilot.square.guide.presenter.GuideTriggerChecker
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.AssetUtils
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

class PilotGuideDialog {

    /**
     * Only the latest sheet from show is kept; the cancel handler dismisses whatever this holds at
     * click time.
     */
    private var dialog: ElegantBottomSheet? = null

    private fun setListener(s: PilotGuideBinding) {
        s.tvIKnow.throttleClicks().doOnNext {
            s.ivCancel.performClick()
        }.subscribe()

        s.ivCancel.throttleClicks().doOnNext {
            dialog?.dismissSafely()
        }.subscribe()
    }

    private fun playVideoAnimation(s: PilotGuideBinding) {
        s.videoAnimView
            .loadAnimation(AssetUtils.assetUri("video/pilot_logo_animation_h264.mp4"))
    }

    fun show(context: Context, authorIds: List<String>? = null, userList: List<User>? = null) {
        // Defaults to true, so the guide is considered until GuideDismissAction stores false.
        if (!PersistenceHolder.persistence.getOrDefault("show_pilot_guide", true)) return

        val binding = context.inflater.let {
            PilotGuideBinding.inflate(it, context.inflateContainer, false)
        }
        playVideoAnimation(binding)
        setListener(binding)

        val dialog = context.createBottomSheet(binding.root, true)
        val dismissAction = GuideDismissAction(dialog)
        // The sheet appears only if the checker fires its callback; otherwise it is built but
        // never shown.
        GuideTriggerChecker(dismissAction).checkGuideTrigger(authorIds, userList)
        this.dialog = dialog
    }
}
