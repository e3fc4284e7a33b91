package io.belvinor.android.podcast.app.episodestate

import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.app.playlist.guide.PlaylistModel
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryActions
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Wraps a PlaylistModel and fans its change events out to separate listener sets.
 */
class EpisodeSelectionStore : PlaylistMemoryActions {
  
  private val delegate : PlaylistMemoryView = PlaylistModel()
  
  private val episodeListeners = HashSet<(EpisodeWrapper?) -> Unit>()
  private val changeListeners = HashSet<(PlaylistMemoryEpisChange) -> Unit>()
  private val listListeners = HashSet<(List<EpisodeWrapper>) -> Unit>()
  private val emptyListeners = HashSet<() -> Unit>()
  
  init {
    // Order per change: raw change listeners first, then current-episode listeners, then empty
    // listeners.
    delegate.setListener { change ->
      changeListeners.toSet().forEach { listener ->
        listener.invoke(change)
      }
      // The current episode is the head of the list; an empty list makes it null.
      val currentEpisode = change.epiWrappers.firstOrNull()
      // Compared by equals, so a change that keeps the same head does not notify episode
      // listeners.
      if (currentEpisode != this.currentEpisode) {
        this.currentEpisode = currentEpisode
        // Snapshot copies let a listener unregister during dispatch without breaking iteration.
        episodeListeners.toSet().forEach { listener ->
          listener.invoke(currentEpisode)
        }
      }
      if (change.epiWrappers.isEmpty()) {
        dispatchEmpty()
      }
    }
  }
  
  /**
   * Written only by the delegate listener set up in init.
   */
  private var currentEpisode: EpisodeWrapper? = null
  
  
  private fun dispatchList(list: List<EpisodeWrapper>) {
    listListeners.toSet().forEach { listener ->
      listener.invoke(list)
    }
  }
  
  private fun dispatchEmpty() {
    emptyListeners.toSet().forEach { listener ->
      listener.invoke()
    }
  }
  
  override fun getCurrentEpisode(): EpisodeWrapper? {
    return currentEpisode
  }
  
  /**
   * Registers for current-episode changes; raw change events go through addEpisodeListener.
   */
  override fun addChangeListener(
    listener: (EpisodeWrapper?) -> Unit
  ): () -> Unit {
    // A HashSet, so the same lambda registered twice is stored once and one removal drops it.
    episodeListeners.add(listener)
    return {
      episodeListeners.remove(listener)
    }
  }
  
  override fun addListListener(
    listener: (List<EpisodeWrapper>) -> Unit
  ): () -> Unit {
    listListeners.add(listener)
    return {
      listListeners.remove(listener)
    }
  }
  
  override fun addEpisodeListener(
    listener: (PlaylistMemoryEpisChange) -> Unit
  ): () -> Unit {
    changeListeners.add(listener)
    return {
      changeListeners.remove(listener)
    }
  }
  
  /**
   * Read once at construction; the getter always returns this same instance.
   */
  private val rxSource = delegate.loadMoreAction
  
  override val loadMoreAction: (Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>>
    get() = rxSource
  
  override fun onInit() {
    delegate.onInit()
  }
  
  override fun notifyRangeChanged(sender: Any, start: Int, end: Int) {
    delegate.notifyRangeChanged(sender, start, end)
  }
  
  override fun updateSelection(sender: Any?, eids: Set<String>) {
    delegate.updateSelection(sender, eids)
  }
  
  override fun clearSelection() {
    delegate.clearSelection()
  }
  
  override fun addListener(listener: () -> Unit): () -> Unit {
    return delegate.addListener(listener)
  }
  
  override fun replaceItems(sender: Any?, wrappers: List<EpisodeWrapper>) {
    delegate.replaceItems(sender, wrappers)
  }
  
  override fun scrollToTop() {
    delegate.scrollToTop()
  }
  
  override fun clearAll(sender: Any, successCallback: () -> Unit) {
    delegate.clearAll(sender, successCallback)
  }
  
  override fun checkEpisodeExists(eid: String): Single<Boolean> {
    return delegate.checkEpisodeExists(eid)
  }
  
  override fun getEpisodes(): List<EpisodeWrapper> {
    return delegate.getEpisodes()
  }
  
  override fun addInfos(infos: List<PlaylistAddInfo>, callback: () -> Unit) {
    // List listeners run only after the delegate finishes, and receive just the added episodes,
    // not the full list.
    delegate.addInfos(infos) {
      dispatchList(infos.map { it.episode })
      callback.invoke()
    }
  }
  
}
