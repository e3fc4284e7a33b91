/*
 * Defines the presenter contract for the subscriptions screen: sort mode, edit mode with a podcast
 * selection, style icon, and listeners for selection, dismissal and edit-mode changes.
 */
package io.belvinor.android.podcast.app.subscribe.contract

import android.content.Intent
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.model.Podcast

interface SubscribePresenter {

    enum class SortMode {
        SUBSCRIBE_DESC, UPDATE_DESC;

        /**
         * Maps each mode to a key and order for PodcastApi; both sort descending, one by the
         * SUBSCRIBE_DATE key and one by PUB_DATE.
         */
        fun toSortOrder() = when (this) {
            SUBSCRIBE_DESC -> PodcastApi.SortKey.SUBSCRIBE_DATE to PodcastApi.SortOrder.DESC
            UPDATE_DESC -> PodcastApi.SortKey.PUB_DATE to PodcastApi.SortOrder.DESC
        }
    }

    fun updatePodcast(podcast: Podcast)
    fun changeSortMode(mode: SortMode)
    fun setEditMode(editMode: Boolean)
    fun refreshList()
    fun handleIntent(intent: Intent)
    fun getSortModeText(): String
    fun addPodcastsListener(listener: (List<Podcast>) -> Unit)
    fun isPodcastSelected(podcast: Podcast): Boolean
    fun addDismissListener(listener: () -> Unit)
    fun addEditModeListener(listener: (Boolean) -> Unit)
    fun notifyDismissed()

    fun isEditMode(): Boolean
    fun exitEditMode(): Boolean
    fun getStyleIcon(): Pair<Int, String>
    fun togglePodcast(podcast: Podcast): Boolean
}
