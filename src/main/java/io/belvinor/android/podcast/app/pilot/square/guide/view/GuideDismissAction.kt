/*
 * Answers the trigger callback by showing the guide sheet, after persisting a flag that makes
 * PilotGuideDialog.show return early on every later call.
 */
package io.belvinor.android.podcast.app.pilot.square.guide.view

import io.belvinor.android.podcast.app.pilot.square.guide.contract.GuideCallback
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

public class GuideDismissAction(
    private val dialog: ElegantBottomSheet
) : GuideCallback {
    override fun onDismiss() {
        PersistenceHolder.persistence.put("show_pilot_guide", false)
        dialog.showSafely()
    }
}
