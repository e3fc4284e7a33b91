/*
 * Handles loaded lists for the record page. The first list without any Podcast opens a
 * create-podcast dialog, and the last accessed podcast is scrolled to once it is found. The dialog
 * callback stores the created id under the key that scrollToLastAccessed reads and then refreshes
 * the controller, so a later list can trigger that scroll.
 */
package io.belvinor.android.podcast.app.pilot.recordlist.presenter

import io.belvinor.android.podcast.app.pilot.create.podcast.view.CreatePodcastDialog
import io.belvinor.android.podcast.app.pilot.recordlist.contract.RecordListContext
import io.belvinor.android.podcast.app.pilot.recordlist.contract.RecordListView
import io.belvinor.android.podcast.app.record.select.view.StudioUpgradeTips
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class RecordListPresenter(
    private val page: RecordListContext
) : RecordListView {
    /**
     * Set before the dialog opens, so further empty lists on this presenter don't open another.
     */
    private var hintShown = false
    private var scrolled = false
    override var controller: ListStore<Any>? = null

    override fun showEmptyHint(list: List<Any?>) {
        val pilotAnchors = list.filterIsInstance<Podcast>()
        if (pilotAnchors.isEmpty() && !hintShown) {
            hintShown = true
            CreatePodcastDialog().show(page.context) { created ->
                // the new podcast's card comes to the middle of the gallery once the list has it
                // (scrollToLastAccessed); the create card stayed there as the list grew before it
                created.pid?.let { PersistenceHolder.get().put("last_accessed_record_studio_id", it) }
                controller?.refresh()
            }
        }
    }

    override fun scrollToLastAccessed(list: List<Any?>) {
        StudioUpgradeTips().showStudioTipsIfNeeded(page.context, list)
        // Tips are checked on every call; the scroll below runs only until it first succeeds.
        if (scrolled) return

        val podcasts = list.takeIf { it.isNotEmpty() } ?: return
        val lastAccessedStudioId =
            PersistenceHolder.persistence.get("last_accessed_record_studio_id", String::class.java) ?: return
        // Index counts every entry, not just podcasts; an unknown id gives -1 and leaves scrolled
        // false for a later retry.
        val position = podcasts.indexOfFirst { (it as? Podcast)?.pid == lastAccessedStudioId }
        if (position < 0) return
        page.scrollTo(position)
        scrolled = true
    }
}
