/*
 * Shows a studio upgrade dialog at most once each time a persisted boolean flag is set. When the
 * flag is true it is cleared first. The dialog then opens only if at least one Podcast in the list
 * has a pilot or is self-hosting.
 */
package io.belvinor.android.podcast.app.record.select.view

import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.GuideDialogBinding
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.model.isSelfHosting
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showDialog
import io.belvinor.android.podcast.utils.view.throttleClicks

class StudioUpgradeTips {

    fun showStudioTipsIfNeeded(context: Context, podcasts: List<*>) {
        // An empty list returns before the flag is read, so the flag stays set for a later
        // non-empty call.
        if (podcasts.isEmpty()) {
            return
        }

        // Entries that are not Podcast are dropped before filtering.
        val podcastList = podcasts.filterIsInstance<Podcast>()

        val needsShowPodcastList = podcastList.filter {
            it.hasPilot || it.isSelfHosting
        }

        val podcastCount = needsShowPodcastList.size

        if (PersistenceHolder.persistence.getBool(PREF_SHOW_NEW_STUDIO_TIPS, false)) {
            // The flag is cleared even when no podcast qualifies, so a list with none still uses
            // up the one showing.
            PersistenceHolder.persistence.setBool(PREF_SHOW_NEW_STUDIO_TIPS, false)
            if (podcastCount > 0) {
                context.showDialog(R.layout.layout_record_studio_upgrade_tips) { dlg, view ->
                    bindView(dlg, view)
                }
            }
        }
    }

    private fun bindView(dlg: SortToggleDialog, view: View) {
        GuideDialogBinding.bind(view).run {
            // The dialog's iKnow button dismisses it, with repeat taps throttled.
            iKnow.throttleClicks().doOnNext {
                dlg.dismissSafely()
            }.subscribe()
        }
    }

    companion object {
        private const val PREF_SHOW_NEW_STUDIO_TIPS = "should_show_new_studio_tips_213"
    }
}
