package io.belvinor.android.podcast.app.episodestate

import androidx.recyclerview.widget.ItemTouchHelper
import io.belvinor.android.podcast.app.cache.CacheManager
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playlist.edit.PlaylistViewImpl
import io.belvinor.android.podcast.app.playlist.guide.PlaylistPresenter
import io.belvinor.android.podcast.app.playlist.memory.api.Dismissible
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistAdapterView
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistSelectionView
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPlaybackSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.contract.CacheOption

/**
 * Controls the playlist page over its host: showing and hiding the panel, the multi-choice mode
 * with its selection, reordering, moving, removing and clearing episodes, and a row's download.
 * The list itself is loaded and held by the PlaylistPresenter given here.
 */
class PlaylistDownloadPresenter(
    private val view: PlaylistViewImpl,
    private val adapter: PlaylistPresenter
) : PlaylistGridView, Dismissible {

    private var touchHelper: ItemTouchHelper? = null

    /** Whether the panel is shown. */
    private var showing = false

    /** Whether rows show their select boxes (multi-choice mode). */
    private var multiChoice = false

    private var selection: Set<EpisodeWrapper> = emptySet()

    private var releasePage: (() -> Unit)? = null

    private val selectionHelper = object : SelectionBase() {
        override fun onSelectionChanged(selection: Set<EpisodeWrapper>) {
            this@PlaylistDownloadPresenter.selection = selection
            view.setDeleteText(if (multiChoice) "删除(${selection.size})" else null)
        }
    }

    init {
        // The page goes with its view: a detached page gives up its place as the current page.
        view.dismissSignal.subscribe {
            releasePage?.invoke()
            releasePage = null
        }
    }

    override fun dismiss() {
        setPanelShown(false)
    }

    override fun bindItem(
        position: Int,
        wrapper: EpisodeWrapper,
        isPlaying: () -> Unit,
        isSelected: () -> Unit
    ) {
        if (PlayerManager.episodePlayer.isPlayingEpisode(wrapper)) isPlaying()
        if (selectionHelper.isSelected(wrapper)) isSelected()
    }

    override fun getTouchHelper(): ItemTouchHelper? = touchHelper

    override fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    override fun getAdapter(): PlaylistAdapterView = adapter

    override fun isPanelShown(): Boolean = showing

    /** Shows the panel and loads the list, or hides it, leaving multi-choice mode. */
    override fun setPanelShown(shown: Boolean) {
        if (showing == shown) return
        showing = shown
        if (shown) {
            releasePage = SelectionManager.replacePage(this)
            view.setPanelVisible(true) { adapter.notifyDataChanged {} }
        } else {
            exitMultiChoice()
            view.setPanelVisible(false) {}
            releasePage?.invoke()
            releasePage = null
        }
    }

    /** Enters multi-choice mode. */
    override fun enterMultiChoice() {
        if (multiChoice) return
        multiChoice = true
        view.setMultiChoiceVisible(true)
        view.setDeleteText("删除(0)")
        redrawRows()
    }

    /** Leaves multi-choice mode and drops the selection. */
    override fun exitMultiChoice() {
        if (!multiChoice) return
        multiChoice = false
        selectionHelper.clearSelection()
        view.setMultiChoiceVisible(false)
        redrawRows()
    }

    /** Closes the download guide row. */
    override fun closeDownloadGuide() {
        adapter.removeFooter()
    }

    override fun scrollToPosition(index: Int) {
        view.binding.recyclerView.scrollToPosition(index)
    }

    /** Clears the whole playlist. */
    override fun clearPlaylist() {
        val eids = SelectionManager.getSelectedEpisodes().mapNotNull { it.getEid() }
        SelectionManager.addEids(this, eids) {
            adapter.removeAllEpisodes()
        }
        exitMultiChoice()
    }

    override fun isMultiChoice(): Boolean = multiChoice

    /** Only an episode from the third one on can be moved up to play next. */
    override fun isSelectable(position: Int): Boolean =
        adapter.getItems().getOrNull(position) is EpisodeWrapper && adapter.getPositionFor(position) > 1

    override fun getSelectionHelper(): PlaylistSelectionView = selectionHelper

    /** Removes the selected episodes. */
    override fun removeSelected() {
        if (selection.isNotEmpty()) adapter.removeEpisodes(selection)
        exitMultiChoice()
    }

    /** The row sheet's Remove takes its episode out of the playlist, as the panel's delete does. */
    override fun onEpisodeUpdated(episode: EpisodeWrapper) {
        adapter.removeEpisodes(setOf(episode))
    }

    /** A dragged episode has been dropped; the playlist keeps the new order. */
    override fun notifyMoved(from: Int, to: Int) {
        SelectionManager.updateRange(this, from, to)
    }

    /** A dragged row passes another one. */
    override fun notifyChanged(start: Int, count: Int) {
        adapter.notifyRangeChanged(start, count) {}
    }

    override fun submitList(items: List<Any>) {
        val episodes = items.count { it is EpisodeWrapper }
        view.setTitle("播放列表 ($episodes)")
        if (episodes == 0) exitMultiChoice()
    }

    /**
     * The row sheet's Download: the episode stays in the playlist and is downloaded as the user
     * asked, also with auto download off; on mobile data with Wi-Fi only on, it waits for Wi-Fi.
     */
    override fun downloadEpisode(
        position: Int,
        wrapper: EpisodeWrapper,
        onRemoved: () -> Unit,
        onFinished: () -> Unit
    ) {
        wrapper.getPlaybackSource()?.let {
            CacheManager.instance.cacheUrl(it, CacheOption(true, true))
        }
        SelectionManager.saveSelection()
        onRemoved()
        onFinished()
    }

    /** Rows change their holder with the mode, so every row is created again. */
    private fun redrawRows() {
        view.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
