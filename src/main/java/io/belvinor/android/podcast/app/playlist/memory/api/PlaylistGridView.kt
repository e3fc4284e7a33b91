/*
 * Contract for the playlist grid screen. It binds rows and exposes the adapter, touch helper and
 * selection helper. It also toggles the panel and multi-choice mode, scrolls, reports moves and
 * changed ranges, and submits new item lists. Each row's episode can be downloaded through two
 * callbacks.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import androidx.recyclerview.widget.ItemTouchHelper
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlaylistGridView : EpisodeProgressSource {

    /**
     * isPlaying and isSelected are passed as () -> Unit callbacks, not as Booleans.
     */
    fun bindItem(
        position: Int,
        wrapper: EpisodeWrapper,
        isPlaying: () -> Unit,
        isSelected: () -> Unit
    )

    fun getTouchHelper(): ItemTouchHelper?
    fun setTouchHelper(touchHelper: ItemTouchHelper)

    fun getAdapter(): PlaylistAdapterView

    fun isPanelShown(): Boolean
    fun setPanelShown(shown: Boolean)
    fun enterMultiChoice()

    fun scrollToPosition(index: Int)

    fun clearPlaylist()

    fun isMultiChoice(): Boolean

    fun isSelectable(position: Int): Boolean

    fun getSelectionHelper(): PlaylistSelectionView

    fun removeSelected()

    fun closeDownloadGuide()
    fun exitMultiChoice()
    fun notifyMoved(from: Int, to: Int)

    /**
     * Takes a start and a count, while PlaylistAdapterView.notifyRangeChanged takes a start and an
     * end.
     */
    fun notifyChanged(start: Int, count: Int)

    fun submitList(items: List<Any>)

    /**
     * Downloads the episode of a row (its sheet's Download); onRemoved closes the sheet, onFinished
     * makes the row clickable again.
     */
    fun downloadEpisode(position: Int, wrapper: EpisodeWrapper, onRemoved: () -> Unit, onFinished: () -> Unit)
}
