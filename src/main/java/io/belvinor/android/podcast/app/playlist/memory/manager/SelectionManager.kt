package io.belvinor.android.podcast.app.playlist.memory.manager

import io.reactivex.Single
import io.belvinor.android.podcast.app.cache.CacheManager
import io.belvinor.android.podcast.app.episodestate.EpisodeListeners
import io.belvinor.android.podcast.app.episodestate.EpisodeSelectionStore
import io.belvinor.android.podcast.app.episodestate.PlaybackScheduler
import io.belvinor.android.podcast.app.event.episode.PlaylistToggleEvent
import io.belvinor.android.podcast.app.playlist.guide.PlaylistAddInfo
import io.belvinor.android.podcast.app.playlist.memory.api.Dismissible
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryActions
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * 选中状态管理器
 */
object SelectionManager {

  /**
   * Every selection operation goes through this single store.
   */
  private val store : PlaylistMemoryActions = EpisodeSelectionStore()
  
  private val episodeManager = EpisodeListeners()

  /**
   * Fires when the head episode changes, with null once the list is empty.
   */
  fun addEpisodeListener(
    listener: (EpisodeWrapper?) -> Unit
  ): () -> Unit {
    return store.addChangeListener(listener)
  }

  /**
   * Fires for every raw change event, including structural ones.
   */
  fun addChangeListener(listener: (PlaylistMemoryEpisChange) -> Unit): () -> Unit {
    return store.addEpisodeListener(listener)
  }

  fun addInfos(
    infos: List<PlaylistAddInfo>,
    callback: () -> Unit = {}
  ) {
    store.addInfos(infos) {
      callback()
    }
    // Episodes without an eid are left out of the event.
    val eids = infos.mapNotNull { it.episode.getEid() }
    // Posted right away, without waiting for the store's callback.
    EventBusHelper.post(PlaylistToggleEvent(true, eids))
  }

  fun addInfo(info: PlaylistAddInfo) {
    addInfos(listOf(info))
  }

  fun addListListener(
    listener: (List<EpisodeWrapper>) -> Unit
  ): () -> Unit {
    return store.addListListener(listener)
  }

  /**
   * The listener gets the full wrapper list of each change.
   */
  fun addSelectionListener(
    listener: (List<EpisodeWrapper>) -> Unit
  ): () -> Unit {
    return addChangeListener { change ->
      listener.invoke(change.epiWrappers)
    }
  }

  /**
   * These listeners fire only through notifyEpisode, never from store changes.
   */
  fun addCurrentEpisodeListener(
    listener: (EpisodeWrapper) -> Unit
  ): () -> Unit {
    return episodeManager.addListener(listener)
  }
  
  fun getCurrentEpisode(): EpisodeWrapper? {
    return store.getCurrentEpisode()
  }


  fun updateRange(sender: Any, start: Int, end: Int) {
    store.notifyRangeChanged(sender, start, end)
  }

  /**
   * Resets by re-running the store's onInit.
   */
  fun clearSelection() {
    store.onInit()
  }
  
  fun addEmptyListener(listener: () -> Unit) : () -> Unit {
    return store.addListener(listener)
  }

  fun setWrappers(sender: Any?, wrappers: List<EpisodeWrapper>) {
    store.replaceItems(sender, wrappers)
  }

  fun removeEids(sender: Any?, eids: Set<String>) {
    store.updateSelection(sender, eids)
    EventBusHelper.post(PlaylistToggleEvent(false, eids.toList()))
  }
  
  fun notifyEpisode(episode: EpisodeWrapper) {
    episodeManager.notifyListeners(episode)
  }

  fun clearAll() {
    store.clearSelection()
  }

  fun saveSelection() {
    CacheManager.instance
      .cacheEpisodes(getSelectedEpisodes())
  }
  
  /**
   * Sets up cache persistence and starts the hourly refresh loop.
   */
  fun resetListeners() {
  
    // Structural changes are skipped; other changes are written to the cache.
    addChangeListener {
      if (it.event in listOf(
        PlaylistMemoryEpisChange.ChangeType.ADD,
        PlaylistMemoryEpisChange.ChangeType.REMOVE,
        PlaylistMemoryEpisChange.ChangeType.CLEAR,
        PlaylistMemoryEpisChange.ChangeType.MOVE
      )) {
        return@addChangeListener
      }
      CacheManager.instance
          .cacheEpisodes(it.epiWrappers)
    }
    
    addEmptyListener {
      saveSelection()
    }

    // Starts the self-rearming refresh loop in PlaybackScheduler.
    PlaybackScheduler.refreshNow()
  }
  
  val rxSource = store.loadMoreAction
  
  /**
   * Showing a new page dismisses the previous one first.
   */
  fun replacePage(page: Dismissible): () -> Unit {
    currentPage?.dismiss()
    currentPage = page
    return {
      // A stale page releasing itself must not clear a newer page.
      if (currentPage == page) {
        currentPage = null
      }
    }
  }
  
  /**
   * Checks whether the store holds this eid.
   */
  fun isEpisodeSelected(eid: String): Single<Boolean> {
    return store.checkEpisodeExists(eid)
  }
  
  fun addEids(
    sender: Any,
    eids: List<String>,
    successCallback: () -> Unit
  ) {
    store.clearAll(sender) {
      successCallback()
    }
    EventBusHelper.post(PlaylistToggleEvent(false, eids))
  }
  
  
  private var currentPage : Dismissible? = null
  
  fun getSelectedEpisodes() : List<EpisodeWrapper> {
    return store.getEpisodes()
  }
  
  fun refreshSelection() {
    store.scrollToTop()
  }

}
