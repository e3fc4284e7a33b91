/*
 * Keeps the station's episode queue in memory, mirrors it to a StationStore, and tracks the
 * focused episode by its eid. On construction it subscribes to the store, and each stored snapshot
 * is rebuilt into wrappers that carry a recommendation and a start position. The list, focus, read
 * eids and day of year are then restored from that snapshot. When that stream completes the
 * playlist counts as started and a deferred reload runs. reload fetches a fresh list from
 * DiscoveryRadioApi and either swaps it in or parks it in pendingWrappers until the next move;
 * next, previous and getWrapperAt walk the list circularly, and listeners hear every change until
 * release.
 */
package io.belvinor.android.podcast.app.station2

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.database.data.station.StationStore
import io.belvinor.android.podcast.model.convert.rx.wrapStationEpisodes
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.syncFrom
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper
import io.belvinor.android.podcast.remote.api.DiscoveryRadioApi
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.station.StationEpisode
import io.belvinor.android.podcast.utils.list.mergeUpdate
import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.sdk.ktx.collection.deepEqualTo
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * enableStationFunc receives the restored focus when the store reports the station active;
 * canReplaceListFunc decides whether a reloaded list may replace the current one at once.
 */
class StationPlaylist(
    private val stationApi: StationStore<Episode>,
    private val enableStationFunc: (StationEpisodeWrapper) -> Unit,
    private val canReplaceListFunc: () -> Boolean
) {

    /**
     * Focus is held by eid, not index, so it survives list replacement while the eid is still
     * present; focusWrapper is the last wrapper announced, so an unchanged focus is not
     * re-announced.
     */
    private var focusEid: String? = null
    private var focusWrapper: StationEpisodeWrapper? = null

    /**
     * started becomes true only when the store stream completes; reload calls before that only set
     * pendingRefresh, and the completion handler replays one reload.
     */
    private var started: Boolean = false
    private var pendingRefresh = false

    private var listDisposable: Disposable? = null
    private var positionDisposable: Disposable? = null

    private val wrappers = mutableListOf<StationEpisodeWrapper>()
    /**
     * Holds a reloaded list that could not replace wrappers yet; empty whenever no swap is
     * waiting.
     */
    private val pendingWrappers = mutableListOf<StationEpisodeWrapper>()
    private val listListeners = mutableSetOf<(List<StationEpisodeWrapper>) -> Unit>()
    private val wrapperListeners = mutableSetOf<(StationEpisodeWrapper?) -> Unit>()

    /**
     * Eids that have been focused; isSettled needs every eid in wrappers to be here.
     */
    private val readEids = mutableSetOf<String>()

    val focusedWrapper: StationEpisodeWrapper?
        get() = focusEid?.let { wrappers.find { it.epiWrapper.getEid() == focusEid } }

    /**
     * -1 when nothing is focused or the focused eid is no longer in the list.
     */
    val focusIndex: Int
        get() = withFocusIndex { it } ?: -1

    init {
        stationApi
            .observe().toObservable()
            .flatMapSingle { (epis, recomMap, startPosMap, focusEid, isActive, readEids, dayOfYear) ->
                return@flatMapSingle epis
                    .map {
                        StationEpisode(
                            it,
                            recommendation = it.eid?.let(recomMap::get),
                            startPosition = it.eid?.let(startPosMap::get)
                        )
                    }
                    .let { Single.just(it).wrapStationEpisodes() }
                    .map {
                        // Component order matters: doOnNext destructures this into list, focus
                        // eid, active flag, read eids and day of year.
                        StationEpiWrapperPlayStatus(
                            it,
                            focusEid,
                            isActive,
                            readEids,
                            dayOfYear
                        )
                    }
            }
            .doOnNext { (wrappers, focusEid, isActive, readEids, dayOfYear) ->
                updateWrappers(wrappers)
                // Runs after updateWrappers, which clears focus when the list actually changed, so
                // the stored focus is applied last.
                focusEid?.let(::focusEpisode)

                if (isActive) {
                    // Uses the wrapper just focused, so nothing is enabled when the stored eid is
                    // absent from the list.
                    focusedWrapper?.let(enableStationFunc)
                }

                // Runs after focusEpisode, so the in-memory set ends up equal to the store's set.
                this.readEids.clear()
                this.readEids.addAll(readEids)
                setDayOfYear(dayOfYear)
            }
            .doOnComplete {
                started = true
                if (pendingRefresh) {
                    reload()
                }
            }
            .subscribe()

        EventBusHelper.register(this)
    }

    /**
     * -1 means no day recorded; Calendar.DAY_OF_YEAR is never -1, so isToday is false in that
     * state.
     */
    private var dayOfYear: Int = -1
        private set

    private fun notifyListListeners(wrappers: List<StationEpisodeWrapper>) {
        // Iterates a copy so a listener may unsubscribe itself during the callback.
        listListeners.toList().forEach { it(wrappers) }
    }

    private fun notifyWrapperListeners(wrapper: StationEpisodeWrapper?) {
        wrapperListeners.toList().forEach { it(wrapper) }
    }

    /**
     * Syncs the update into both the shown and the pending list, so a later swap does not bring
     * back stale episode data.
     */
    @Subscribe
    fun onEpiUpdate(event: EpisodeUpdateEvent) {
        wrappers.replaceEpisode(event.epiWrapper)
        pendingWrappers.replaceEpisode(event.epiWrapper)
    }

    private fun MutableList<StationEpisodeWrapper>.replaceEpisode(epiWrapper: EpisodeWrapper) {
        // newWrapper is the existing wrapper found by equality and is updated in place; nothing
        // happens when no wrapper matches.
        val newWrapper = find { it.epiWrapper == epiWrapper }?.epiWrapper
        newWrapper?.syncFrom(epiWrapper)
    }

    /**
     * Nothing happens, not even a save, when the list is deep-equal to the current one. After a
     * real change, focus true picks the first item, false the last, and null clears focus.
     */
    private fun updateWrappers(newWrappers: List<StationEpisodeWrapper>, focus: Boolean? = null) {
        if (!wrappers.deepEqualTo(newWrappers)) {
            wrappers.replaceAll(newWrappers)
            saveWrappers(newWrappers)

            val focusEid = if (focus != null) {
                val newFocusWrapper = if (focus) wrappers.firstOrNull()
                else wrappers.lastOrNull()
                newFocusWrapper?.epiWrapper?.getEid()
            } else null
            focusEpisode(focusEid)

            notifyListListeners(newWrappers)
        }
    }

    private fun refreshDayOfYear() {
        setDayOfYear(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
    }

    /**
     * An unfinished earlier focus write is cancelled, so only the latest focus eid reaches the
     * store.
     */
    private fun subscribePosition(focusEid: String?) {
        disposePositionRequest()

        positionDisposable = stationApi
            .setFocusEid(focusEid)
            .subscribe()
    }

    /**
     * An earlier save still in progress is cancelled first. Episodes without an eid are saved but
     * lose recommendation and start position, since both maps are keyed by eid.
     */
    private fun saveWrappers(wrappers: List<StationEpisodeWrapper>) {
        disposeListRequest()

        val episodes = mutableListOf<Episode>()
        val recoms = mutableMapOf<String, String>()
        val startPosList = mutableMapOf<String, Int>()
        wrappers.forEach {
            val episode = it.epiWrapper.raw
            episodes.add(episode)

            episode.eid?.let { eid -> it.recommendation?.let { recom -> recoms[eid] = recom } }
            episode.eid?.let { eid -> it.startPosition?.let { pos -> startPosList[eid] = pos } }
        }
        listDisposable = stationApi
            .save(episodes, recoms, startPosList)
            .subscribe()
    }

    private fun setDayOfYear(dayOfYear: Int) {
        this.dayOfYear = dayOfYear
        stationApi
            .setDayOfYear(dayOfYear)
            .subscribe()
    }

    /**
     * Returns null when nothing is pending, which lets next and previous fall back to moving
     * within the current list.
     */
    private fun popPending(next: Boolean): StationEpisodeWrapper? {
        var focusedWrapper: StationEpisodeWrapper? = null
        if (pendingWrappers.isNotEmpty()) {
            updateWrappers(pendingWrappers.toList(), next)
            pendingWrappers.clear()
            focusedWrapper = this.focusedWrapper
        }
        return focusedWrapper
    }

    /**
     * Listeners hear only when the resolved wrapper differs, but the eid is always written to the
     * store and marked read.
     */
    private fun focusEpisode(focusEid: String?) {
        this.focusEid = focusEid
        val newWrapper = this.focusedWrapper
        if (focusWrapper != newWrapper) {
            focusWrapper = newWrapper
            notifyWrapperListeners(newWrapper)
        }
        subscribePosition(focusEid)
        focusEid?.let(readEids::add)
    }

    /**
     * An empty list, or one whose episodes all lack eids, counts as all read.
     */
    private fun isAllRead(): Boolean {
        val eids = wrappers.mapNotNull { it.epiWrapper.getEid() }
        if (eids.isEmpty()) return true
        return eids.all(readEids::contains)
    }

    private fun disposeListRequest() {
        listDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            listDisposable = null
        }
    }

    private fun disposePositionRequest() {
        positionDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            positionDisposable = null
        }
    }

    /**
     * The current list is delivered at once only if non-empty; the returned function unsubscribes.
     */
    fun addListListener(fn: (List<StationEpisodeWrapper>) -> Unit): () -> Unit {
        if (wrappers.isNotEmpty()) {
            fn(wrappers)
        }
        listListeners.add(fn)
        return { listListeners.remove(fn) }
    }

    fun addWrapperListener(fn: (StationEpisodeWrapper?) -> Unit): () -> Unit {
        focusedWrapper?.let { fn(it) }
        wrapperListeners.add(fn)
        return { wrapperListeners.remove(fn) }
    }

    /**
     * Returns null without calling block when there is no focus eid or it is not in wrappers,
     * where indexOfFirst gives -1.
     */
    private fun <T> withFocusIndex(block: (Int) -> T): T? {
        return focusEid?.let { eid ->
            val foundIndex = wrappers.indexOfFirst {
                it.epiWrapper.getEid() == eid
            }
            if (foundIndex in wrappers.indices) block(foundIndex)
            else null
        }
    }

    /**
     * Listeners get a null focus and an empty list before store requests are cancelled and the
     * event bus subscription is dropped.
     */
    fun release() {
        notifyWrapperListeners(null)
        notifyListListeners(emptyList())

        disposeListRequest()
        disposePositionRequest()

        EventBusHelper.unregister(this)
    }

    private fun getOffsetWrapper(offset: Int): StationEpisodeWrapper? {
        if (offset == 0) return focusedWrapper

        // a pending list takes over on the next move, so a forward offset of 1 is its first item
        if (pendingWrappers.isNotEmpty()) {
            val size = pendingWrappers.size
            // With 4 pending items, offset 1 gives index 0 and offset -1 gives (-1+4)%4 = 3, the
            // items popPending focuses for next and previous.
            val index = if (offset > 0) offset - 1 else offset
            return pendingWrappers[(index + size) % size]
        }

        val eid = focusEid ?: return null
        val index = wrappers.indexOfFirst {
            it.epiWrapper.getEid() == eid
        }
        if (index < 0) return null
        // Wraps around: with 5 items and focus at 4, offset 1 gives (4+1+5)%5 = 0.
        return wrappers[(index + offset + wrappers.size) % wrappers.size]
    }

    /**
     * Only one deferred reload runs, however many calls arrive before the store stream completes.
     */
    fun reload() {
        if (!started) {
            pendingRefresh = true
            return
        }

        DiscoveryRadioApi
            .listDiscoveryRadio()
            .wrapStationEpisodes()
            .doOnSuccess { newWrappers ->
                pendingWrappers.clear()
                // A changed list starts a new day: it is shown at once with focus on its first
                // item if canReplaceListFunc allows, otherwise parked, and the stored read eids
                // are cleared. An equal list only merges field updates into the current wrappers.
                if (!wrappers.deepEqualTo(newWrappers)) {
                    if (canReplaceListFunc()) updateWrappers(newWrappers, true)
                    else pendingWrappers.replaceAll(newWrappers)

                    refreshDayOfYear()
                    stationApi.clearReadEids().subscribe()
                } else {
                    wrappers.mergeUpdate(newWrappers)
                }
            }
            .subscribe()
    }

    private fun isToday() = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == dayOfYear

    /**
     * True only when the recorded day is today, no reloaded list is waiting, and every listed eid
     * has been focused.
     */
    val isSettled: Boolean
        get() = isToday() && pendingWrappers.isEmpty() && isAllRead()

    /**
     * Returns null when nothing is focused. A pending list takes precedence and focuses its first
     * item; otherwise focus wraps from last to first, e.g. index 2 of 3 moves to 0.
     */
    operator fun next(): StationEpisodeWrapper? = withFocusIndex { index ->
        return@withFocusIndex popPending(true) ?: run {
            wrappers
                .getOrNull((index + 1) % wrappers.size)
                ?.epiWrapper
                ?.getEid()
                ?.let(::focusEpisode)
                ?.let { focusedWrapper }
        }
    }

    /**
     * A pending list focuses its last item; otherwise index 0 of 3 moves to (0-1+3)%3 = 2.
     */
    fun previous(): StationEpisodeWrapper? = withFocusIndex { index ->
        return@withFocusIndex popPending(false) ?: run {
            wrappers
                .getOrNull((index - 1 + wrappers.size) % wrappers.size)
                ?.epiWrapper
                ?.getEid()
                ?.let(::focusEpisode)
                ?.let { focusedWrapper }
        }
    }

    /**
     * Distance 0 is the focused wrapper; reading any distance never changes focus.
     */
    fun getWrapperAt(distance: Int): StationEpisodeWrapper? {
        return getOffsetWrapper(distance)
    }

    /**
     * Makes isSettled false until a reload with a changed list records today again.
     */
    fun resetDayOfYear() = setDayOfYear(-1)
}
