/*
 * Keeps an in-memory, paged copy of a playlist that is stored in a PlaylistCache of episodes, and
 * keeps the two in step as items are added, moved, removed or cleared. Most edits change the local
 * wrappers list first, report it to the single change listener, and only then call the cache, all
 * as blocks handed to one RequestController. When a cache call fails, onExpired reloads the whole
 * list and swaps it in. Pages are served from the local list, and more rows are fetched after the
 * last cached eid while hasMore is true. Zero-argument listeners run after successful cache
 * writes.
 */
package io.belvinor.android.podcast.app.playlist.guide

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent.ADD_FAIL
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent.CLEAR_ALL_FAIL
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent.INIT_LOAD
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent.MOVE_FAIL
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent.REFRESH
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadEvent.REMOVE_FAIL
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.ADD
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.CLEAR
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.CLEAR_CACHE
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.EXPIRED
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.GET_FROM_DB
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.MOVE
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.REFRESH_DATA
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryEpisChange.ChangeType.REMOVE
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistMemoryView
import io.belvinor.android.podcast.database.episode.PlaylistCache
import io.belvinor.android.podcast.database.episode.PlaylistDataAddInfo
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.convert.rx.unwrapEpisode
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePage
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodes
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.podcast.utils.list.replaceIfPresent
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.podcast.utils.view.decoration.RequestController
import io.belvinor.android.sdk.ktx.collection.move
import kotlinx.collections.immutable.toImmutableList

class PlaylistModel : PlaylistMemoryView {

  private val api = PlaylistCache<Episode>(EpisodeMapper())
  /**
   * Local ordered copy of the playlist; its positions are the indices used for moves and paging,
   * and every notification carries an immutable snapshot of it.
   */
  private val wrappers = arrayListOf<EpisodeWrapper>()
  private var listener: ((PlaylistMemoryEpisChange) -> Unit)? = null
  private val queue = RequestController()
  /**
   * Set by withHasMoreUpdate: it turns false once a fetch yields an empty list, and resetState
   * sets it back to true.
   */
  private var hasMore = true

  /**
   * Becomes true only inside a successful onExpired reload; clearSelection checks it and
   * scrollToTop clears it.
   */
  private var initLoaded = false

  private var listeners: MutableSet<() -> Unit> = mutableSetOf()

  override fun setListener(listener: (PlaylistMemoryEpisChange) -> Unit) {
    this.listener = listener
  }

  /**
   * Because listeners is a set, adding the same function twice keeps a single entry, and the first
   * call of either returned remover drops it.
   */
  override fun addListener(listener: () -> Unit): () -> Unit {
    listeners.add(listener)
    return {
      listeners.remove(listener)
    }
  }

  override fun onInit() {
    // start with refresh
    onExpired(REFRESH)
  }

  override fun notifyRangeChanged(
    sender: Any,
    from: Int,
    to: Int
  ) {
    moveInternal(sender, from, to) {}
  }

  // remove items from collection
  override fun updateSelection(
    sender: Any?,
    eids: Set<String>
  ) {
    // Wrappers without an eid are ignored, and only requested eids that exist locally are removed;
    // if none match, nothing is queued.
    val existingEids = wrappers.mapNotNull { it.getEid() }
    val removingEids = eids intersect existingEids
    if (removingEids.isEmpty()) {
      Logger2.severe("model doesn't have removing eids")
      return
    }
    // The local removal and the REMOVE event happen before the cache delete, then loadFirstPage
    // fetches rows after the new last item to refill the list.
    enqueueSingle {
      wrappers.removeAll { it.getEid() in removingEids }
      notifyListener(REMOVE, sender)
      api.removeEids(removingEids.toList())
        .andThen(loadFirstPage())
        .doOnSuccess { runListeners() }
        .doOnError {
          // A failed delete triggers a full reload, which replaces the local removal that was
          // already applied.
          onExpired(REMOVE_FAIL)
        }
    }
  }

  override fun clearSelection() {
    // Starts the initial full load only if no reload has succeeded yet.
    if (initLoaded.not()) {
      onExpired(INIT_LOAD)
    }
  }

  override fun getEpisodes(): List<EpisodeWrapper> = wrappers.toImmutableList()

  override fun scrollToTop() {
    runCompletable {
      if (wrappers.isNotEmpty()) {
        wrappers.clear()
        notifyListener(CLEAR_CACHE)
      }
      // With both flags reset, the next page request fetches from the cache again and
      // clearSelection starts a fresh full load.
      resetState()
      Completable.complete()
    }
  }

  override fun replaceItems(
    sender: Any?,
    epiWrappers: List<EpisodeWrapper>
  ) {
    epiWrappers.forEach {
      wrappers.replaceIfPresent(it)
    }
    // REFRESH_DATA is sent even when none of the given wrappers matched.
    notifyListener(REFRESH_DATA, sender)
  }

  override fun addInfos(
    infos: List<PlaylistAddInfo>,
    callback: () -> Unit
  ) {
    // Emptiness is checked once, so when the list starts out empty every info in the batch gets
    // replaceFirst = true.
    addInfosInternal(infos.toMutableList(), callback, this, wrappers.isEmpty())
  }

  override fun clearAll(
    sender: Any,
    successCallback: () -> Unit
  ) {
    runCompletable {
      // Unlike removal, the local list is cleared only after the cache clear completes.
      api.clearPlaylist()
        .doOnComplete {
          wrappers.clear()
          notifyListener(CLEAR, sender)
          runListeners()
          successCallback()
        }
        .doOnError {
          onExpired(CLEAR_ALL_FAIL)
        }
    }
  }

  override fun checkEpisodeExists(eid: String): Single<Boolean> {
    return api.checkEid(eid)
  }

  override val loadMoreAction: (Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>> get() {
    return pageLoader
  }

  // adds the infos one after another, each after the previous one is done
  private fun addInfosInternal(
    infos: MutableList<PlaylistAddInfo>,
    callback: () -> Unit,
    owner: PlaylistModel,
    isFirstCached: Boolean
  ) {
    // Each step takes the head of the list and recurses from addWrapper's callback, so an add
    // starts only after the previous one finishes; an empty list calls the callback at once.
    val info = infos.removeFirstOrNull()
    if (info != null) {
      owner.addWrapper(
        if (isFirstCached) {
          info.copy(replaceFirst = true)
        } else {
          info
        }
      ) {
        addInfosInternal(infos, callback, owner, isFirstCached)
      }
    } else {
      callback()
    }
  }

  private fun addWrapper(
    info: PlaylistAddInfo,
    callback: () -> Unit
  ) {
    val wrapper = info.wrapper
    val addToStart = info.top
    val replaceFirst = info.replaceFirst

    var needLoadFirstPage = false
    val index = wrappers.indexOf(wrapper)
    // when added to the start, the item goes behind the first one unless that one is replaced
    val addToEnd = wrappers.isNotEmpty() && !replaceFirst
    val exists = index >= 0
    // an existing item is moved here; null means it is reloaded from the database instead
    val targetIndex: Int? = if (addToStart) {
      // Example: addToStart, item at index 3, non-empty list, replaceFirst false gives target 1,
      // so it moves from 3 to 1; with replaceFirst true the target is 0. An end add returns
      // lastIndex only when everything is loaded.
      if (index == 0) 0 else if (addToEnd) 1 else 0
    } else {
      if (hasMore) {
        null
      } else {
        wrappers.lastIndex
      }
    }
    if (exists) {
      if (targetIndex != null) {
        if (targetIndex != index) {
          moveInternal(null, index, targetIndex, callback)
        } else {
          callback()
        }
        return
      } else {
        // The item exists, but its end position is unknown while pages remain, so it is dropped
        // locally and comes back with the reload after the cache write.
        wrappers.remove(wrapper)
        notifyListener(ADD)
        needLoadFirstPage = true
      }
    }

    enqueueSingle {
      if (needLoadFirstPage.not()) {
        if (addToStart) {
          // A new end add while hasMore is true is not placed locally; it is left for a later page
          // load.
          wrappers.add(if (addToEnd) 1 else 0, wrapper)
        } else if (hasMore.not()) {
          wrappers.add(wrapper)
        }
        notifyListener(ADD)
      }
      api.addPlaylistData(
        PlaylistDataAddInfo(
          t = wrapper.unwrapEpisode(),
          top = addToStart,
          replaceFirst = replaceFirst
        )
      ).andThen(
        if (needLoadFirstPage) {
          loadFirstPage()
        } else {
          Single.just(emptyList<EpisodeWrapper>())
        }
      ).doOnError {
        onExpired(ADD_FAIL)
      }.doOnSuccess { runListeners() }
        .doFinally(callback)
    }
  }

  /**
   * The paging key is the start offset; a key that is not an Int counts as 0.
   */
  private val pageLoader: (Any?) -> Single<Pair<List<EpisodeWrapper>, Any?>> = { lastVM ->
    listPage(lastVM as? Int ?: 0)
  }

  private val listAll: Single<List<EpisodeWrapper>>
    get() {
      // Fetches from the start with no eid and updates hasMore from the result.
      return listAfter().withHasMoreUpdate()
    }

  private fun listPage(lastVM: Int): Single<Pair<List<EpisodeWrapper>, Any?>> {
    // Example: offset 25 with 60 cached returns items 25 to 49 and next key 50; with 40 cached and
    // hasMore false it returns 25 to 39 and a null key, which marks the end. Cached slices are
    // subList views of wrappers.
    val last = lastVM + LIST_FUNC_LIMIT
    return if (wrappers.size >= last) {
      // a full page is already cached
      val subList = wrappers.subList(lastVM, last)
      Single.just(subList to lastVM + subList.size)
    } else {
      if (hasMore.not()) {
        // nothing more to load, return what is left
        val subList = if (wrappers.size > lastVM) {
          wrappers.subList(lastVM, wrappers.size)
        } else {
          listOf()
        }
        Single.just(subList to null)
      } else {
        // load more from the database, then try again
        loadFirstPage().flatMap {
          // This repeats until a full page is cached or hasMore turns false.
          listPage(lastVM)
        }
      }
    }
  }

  private fun loadFirstPage(): Single<List<EpisodeWrapper>> {
    // hasMore is set after filtering, so a batch made only of already-cached items also sets it to
    // false and stops paging.
    return listAfter(wrappers.lastOrNull()?.getEid())
      .map { it.filterNewWrappers() }
      .withHasMoreUpdate()
      .doOnSuccess { it.addToCache() }
  }

  private fun List<EpisodeWrapper>.filterNewWrappers(): List<EpisodeWrapper> {
    return toMutableList().apply {
      // Relies on EpisodeWrapper equality to spot items that are already cached.
      removeAll(wrappers)
    }.toImmutableList()
  }

  private fun List<EpisodeWrapper>.addToCache() {
    wrappers.addAll(this)
    notifyListener(GET_FROM_DB)
  }

  private fun listAfter(afterEid: String? = null): Single<List<EpisodeWrapper>> {
    return api.getByEid(afterEid).wrapEpisodes()
  }

  private fun Single<List<EpisodeWrapper>>.withHasMoreUpdate(): Single<List<EpisodeWrapper>> {
    return doOnSuccess {
      hasMore = it.isNotEmpty()
    }
  }

  private fun moveInternal(
    sender: Any?,
    from: Int,
    to: Int,
    doneCallback: () -> Unit
  ) {
    // Equal or out-of-range positions just call the callback; a valid move is applied locally,
    // announced, then passed to api.removeRange with the same indices.
    when {
      from == to -> doneCallback()
      isValidPosition(from).not() -> doneCallback()
      isValidPosition(to).not() -> doneCallback()
      else -> {
        enqueueCompletable {
          wrappers.move(from, to)
          notifyListener(MOVE, sender)
          api.removeRange(from, to)
            .doOnComplete { runListeners() }
            .doOnError {
              onExpired(MOVE_FAIL)
            }
            .doFinally(doneCallback)
        }
      }
    }
  }

  private fun isValidPosition(position: Int): Boolean {
    // With an empty list the range 0..-1 is empty, so every position is invalid.
    return position in 0..(wrappers.size - 1)
  }

  private fun enqueueCompletable(block: () -> Completable) {
    queue.requestCompletable(block)
  }

  private fun runCompletable(block: () -> Completable) {
    queue.replaceWithCompletable(block)
  }

  private fun enqueueSingle(block: () -> Single<*>) {
    queue.requestObservable(block)
  }

  private fun runSingle(block: () -> Single<*>) {
    queue.replaceWithObservable(block)
  }

  private fun onExpired(cause: PlaylistLoadEvent) {
    runSingle {
      // The fetched list replaces the local copy in full, and only this path sets initLoaded.
      listAll.doOnSuccess { all ->
        wrappers.replaceAll(all)
        notifyListener(EXPIRED)
        Logger2.verbose("PlaylistModel onExpired cause $cause size ${wrappers.size}")
        initLoaded = true
      }
    }
  }

  private fun resetState() {
    hasMore = true
    initLoaded = false
  }

  private fun runListeners() {
    // Iterates over a copy so a listener can remove itself while listeners are being run.
    listeners.toList().forEach(Function0<Unit>::invoke)
  }

  private fun notifyListener(
    event: ChangeType,
    sender: Any? = null
  ) {
    // Nothing is sent until setListener is called; internal changes pass a null sender.
    listener?.invoke(
      PlaylistMemoryEpisChange(
        event = event,
        sender = sender,
        epiWrappers = wrappers.toImmutableList()
      )
    )
  }

  companion object {
    /**
     * Number of items in each page that listPage returns.
     */
    private const val LIST_FUNC_LIMIT = 25
  }
}
