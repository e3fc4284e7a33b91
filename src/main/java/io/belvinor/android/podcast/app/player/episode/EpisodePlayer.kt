/*
 * Holds the current play request for one episode and turns it into playable data. preparePlayData
 * fetches or reuses the episode, checks that it can play, picks a start position, then resolves
 * the stream url and play speed into a PlayData. Listeners are told apart: episode-changed fires
 * when the held wrapper differs, episode-update fires on every set, and bound-episode fires when
 * the wrapper inside playInfo changes. setPlayRequest must come before preparePlayData, which
 * fails with PlaybackArgumentException when there is no request. A background url refresh may
 * later replace playInfo, and each new fetch cancels it first.
 */
package io.belvinor.android.podcast.app.player.episode

import io.belvinor.android.podcast.app.playback.state.PlayData
import io.belvinor.android.podcast.app.playback.state.PlayInfo2
import io.belvinor.android.podcast.app.playback.state.PlayParam
import io.belvinor.android.podcast.app.playback.state.PlayQueue
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.control.PositionMapper
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.database.playspeed.PlaySpeedRepository
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.*
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.utils.rx.toSingle
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe

class EpisodePlayer : PlayQueue {

    private var playInfo: PlayInfo2? = null
    private var playRequest: PlayParam? = null

    private val episodeChangedListeners = mutableListOf<(EpisodeWrapper?) -> Unit>()
    private var episodeWrapper: EpisodeWrapper? = null

    private val episodeUpdateListeners = mutableListOf<(EpisodeWrapper?) -> Unit>()
    private val boundEpisodeListeners = mutableListOf<(EpisodeWrapper?) -> Unit>()
    private var boundEpisode: EpisodeWrapper? = null

    private val stateListeners = mutableSetOf<(PlayerMode) -> Unit>()

    private var refreshDisposable: Disposable? = null
    /**
     * Moves through ONLY_ID on a new request, DATA_READY after fetch, DATA_VALID after validation
     * and DATA_WITH_VALID_URL once PlayData is built.
     */
    private var dataState: EpisodeDataLevel? = null

    init {
        // Registering here means PodcastHolder events reach onSubscribeChange from construction
        // on.
        EventBusHelper.register(this)
    }

    override fun getPlayRequest(): PlayParam? {
        return playRequest
    }

    override fun getPlayInfo(): PlayInfo2? {
        return playInfo
    }

    override fun getEpisodeId(): String? {
        return getPlayRequest()?.episodeId
    }

    override fun getEpisodeWrapper(): EpisodeWrapper? {
        return episodeWrapper
    }

    override fun getPlaybackState(): PlayerMode {
        // With no request the mode is NORMAL, so clearing the request notifies state listeners if
        // the mode was something else.
        return getPlayRequest()?.playerMode ?: PlayerMode.NORMAL
    }

    override fun isUrlEmpty(): Boolean {
        // A null playInfo or null url gives false; only a present but empty url counts as empty.
        return getPlayInfo()?.url?.isEmpty() == true
    }

    /**
     * Each add returns a function that removes the same listener; this one is a set, so adding one
     * lambda twice keeps a single entry, while the list-based listeners would be called twice.
     */
    override fun addStateListener(listener: (PlayerMode) -> Unit): () -> Unit {
        stateListeners += listener
        return { stateListeners -= listener }
    }

    override fun addEpisodeChangedListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit {
        episodeChangedListeners += listener
        return { episodeChangedListeners -= listener }
    }

    override fun addEpisodeUpdateListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit {
        // Unlike the other add methods, the new listener is called at once with the current
        // wrapper, which may be null.
        listener(getEpisodeWrapper())
        episodeUpdateListeners += listener
        return { episodeUpdateListeners -= listener }
    }

    override fun addBoundEpisodeListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit {
        boundEpisodeListeners += listener
        return { boundEpisodeListeners -= listener }
    }

    override fun preparePlayData(): Single<PlayData> {
        // Steps run in order: fetch, mark ready, validate, mark valid, attach a start position,
        // then build PlayData.
        return getPlayRequest()
            ?.let { p ->
                fetchEpisode(p)
                    .doOnSuccess { markDataReady(it) }
                    .map { validateFetchedEpisode(it) }
                    .doOnSuccess { markDataValid(it) }
                    .withStartPosition(p)
                    .flatMap {
                        resolvePlayData(it, p)
                    }
            } ?: run {
            // Stops any pending url refresh so its result cannot overwrite playInfo once no
            // request exists.
            cancelRefresh()
            Single.error(PlaybackArgumentException())
        }

    }

    private fun Single<EpisodeWrapper>.withStartPosition(
        request: PlayParam
    ): Single<Pair<EpisodeWrapper, Long>> {
        // An explicit startPosMillis wins: 30000 gives (wrapper, 30000L) without reading saved
        // progress.
        return flatMap { epiWrapper ->
            (request.startPosMillis?.toLong()?.let { Single.just(it) }
                ?: resolveStartPosition(epiWrapper, request))
                .map { epiWrapper to it }
        }
    }

    private fun resolveStartPosition(
        epiWrapper: EpisodeWrapper,
        request: PlayParam
    ): Single<Long> {
        // A trial close to its end restarts at 0 instead of at saved progress.
        return if (epiWrapper.isTrialNearEnd) {
            0L.toSingle()
        } else {
            epiWrapper.key
                ?.let {
                    // Saved progress is looked up by key; a lookup error falls back to
                    // defaultStartPosMillis or 0, and a missing key takes that fallback directly.
                    PlayProgressCache.observeDuration(it)
                        .onErrorReturn { request.defaultStartPosMillis ?: 0L }
                }
                ?: Single.just(request.defaultStartPosMillis ?: 0L)
        }
    }

    private fun fetchEpisode(request: PlayParam): Single<EpisodeWrapper> {
        cancelRefresh()

        // Pilot episodes are loaded again by id; others are used as given while their url is refreshed
        val episodeSource = if (request.epiWrapper.hasPilot) {
            // episodeId must be non-null here; the !! throws while the Single is being built,
            // before onErrorResumeNext is attached.
            EpisodeRemote.getEpisode(request.episodeId!!).wrapEpisode()
                .doOnSuccess { setEpisodeWrapper(it) }
        } else {
            // The refresh runs on its own and applies its result later through updatePlayInfo,
            // while the given wrapper is used at once.
            refreshEpisodeUrl(request.epiWrapper)
            Single.just(request.epiWrapper)
        }
        // On any error the episode is fetched again by id when an id exists; this result does not
        // pass through setEpisodeWrapper. Without an id the original error is passed on.
        return episodeSource.onErrorResumeNext {
            val eid = request.episodeId
            if (eid != null) {
                return@onErrorResumeNext eid.let {
                    EpisodeRemote.getEpisode(it).wrapEpisode()
                }
            }
            return@onErrorResumeNext Single.error(it)
        }
    }

    private fun refreshEpisodeUrl(connectWrapper: EpisodeWrapper) {
        connectWrapper.getEid()?.let {
            // Kept so cancelRefresh can dispose it when a new fetch starts or the request is
            // cleared.
            refreshDisposable = EpisodeRemote.getEpisode(it).wrapEpisode()
                .map { validateFetchedEpisode(it) }
                .flatMap { fetchPlayUrl(it).map { url -> it to url } }
                .doOnSuccess { pair ->
                    val (freshEpiWrapper, url) = pair
                    // Only a fresh wrapper that passed validation and got a url reaches this
                    // update.
                    updatePlayInfo(freshEpiWrapper, url)
                }
                .subscribe()
        }
    }

    private fun fetchPlayUrl(it: EpisodeWrapper): Single<String> {
        return PlayUrlResolver
            .resolvePlayUrl(it)
            .onErrorResumeNext { Single.error(PlaybackStateException(it)) }
    }

    private fun resolvePlayData(
        pair: Pair<EpisodeWrapper, Long>,
        request: PlayParam
    ): Single<PlayData> {
        val (wrapper, posMs) = pair
        // zipWith needs both the url and the speed; if either fails, the whole Single fails.
        return fetchPlayUrl(wrapper)
            .zipWith(PlaySpeedRepository.observePlaySpeed(wrapper.pid)) { url, speedData ->
                url to speedData
            }
            .map { (url, speedData) ->
                val playInfo = PlayInfo2(
                    wrapper,
                    url,
                    request.playerMode,
                    audioPath = wrapper.audioPath!!
                )
                // The stored position is mapped by PositionMapper from the trial timeline to the
                // core one.
                PlayData(
                    playInfo,
                    PositionMapper.mapTrialToCore(wrapper, posMs),
                    request.autoPlay,
                    speedData
                )
                    .also {
                        // Setting playInfo here fires bound-episode listeners when its wrapper
                        // differs from the previous one.
                        setPlayInfo(it.playInfo)
                        dataState = EpisodeDataLevel.DATA_WITH_VALID_URL
                    }
            }
    }

    private fun updatePlayInfo(
        wrapper: EpisodeWrapper,
        url: String?
    ) {
        // With no playInfo yet nothing is copied and only the wrapper is updated; a null url keeps
        // the old url.
        playInfo?.let { info ->
            (url?.run { info.copy(episodeWrapper = wrapper, url = this, audioPath = wrapper.audioPath!!) }
                ?: info.copy(episodeWrapper = wrapper, audioPath = wrapper.audioPath!!)).also {
                setPlayInfo(it)
            }
        }
        setEpisodeWrapper(wrapper)
    }

    private fun setEpisodeWrapper(wrapper: EpisodeWrapper?) {
        // Compared with equals: change listeners fire only on a difference, update listeners on
        // every call.
        val episodeChanged = this.episodeWrapper != wrapper
        this.episodeWrapper = wrapper
        if (episodeChanged) {
            // Iterating a copy lets a listener remove itself through its returned function during
            // the loop without a ConcurrentModificationException.
            episodeChangedListeners.toMutableList().forEach { it(wrapper) }
        }
        episodeUpdateListeners.toMutableList().forEach { it(wrapper) }
    }

    private fun cancelRefresh() {
        refreshDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
            // Cleared after disposal so a second call does nothing.
            refreshDisposable = null
        }
    }

    private fun markDataReady(wrapper: EpisodeWrapper) {
        dataState = EpisodeDataLevel.DATA_READY
    }

    private fun validateFetchedEpisode(it: EpisodeWrapper): EpisodeWrapper {
        // A failed require throws IllegalArgumentException, which inside map ends the Single with
        // an error.
        require(it.canPlay) {
            "The episode(${it.getEid()}) can't play, isPreviewable=${it.isPreviewable}"
        }
        require(it.hasPlayableSource) {
            "The episode(${it.getEid()})'s media is invalid, url=${it.enclosureUrl}, isPrivateMedia=${it.isPrivateMedia}, key=${it.key}"
        }
        return it
    }

    private fun EpisodeWrapper.isPlayable(): Boolean {
        return canPlay && hasPlayableSource
    }

    private fun markDataValid(wrapper: EpisodeWrapper) {
        dataState = EpisodeDataLevel.DATA_VALID
    }

    fun setPlayInfo(newInfo: PlayInfo2?) {
        // Bound listeners follow the wrapper held in playInfo, not episodeWrapper, so they change
        // only when playInfo does.
        val bindChanged = playInfo?.episodeWrapper != newInfo?.episodeWrapper
        playInfo = newInfo
        if (bindChanged) {
            setBoundEpisode(newInfo?.episodeWrapper)
        }
    }

    private fun setBoundEpisode(newBound: EpisodeWrapper?) {
        if (boundEpisode != newBound) {
            boundEpisode = newBound
            boundEpisodeListeners.toMutableList().forEach { it(newBound) }
        }
    }

    override fun setPlayRequest(request: PlayParam?) {
        // Captured before the change so state listeners fire only if the mode really differs.
        val beforeState = getPlaybackState()
        playRequest = request
        // Clearing playInfo drops the old url and unbinds, so bound listeners see null before new
        // data is built.
        setPlayInfo(null)
        dataState = EpisodeDataLevel.ONLY_ID
        setEpisodeWrapper(request?.epiWrapper)
        onStateChanged(beforeState)
    }

    private fun onStateChanged(prev: PlayerMode) {
        val current = getPlaybackState()
        if (prev != current) {
            stateListeners.toMutableList().forEach { it(current) }
        }
    }

    override fun retryPlayInfo(wrapper: EpisodeWrapper) {
        val episodeWrapper = getEpisodeWrapper()
        // Only the current, playable wrapper refreshes playInfo, and passing null keeps the
        // existing url.
        if (episodeWrapper == wrapper && wrapper.isPlayable()) {
            updatePlayInfo(wrapper, null)
        }
    }

    @Subscribe
    fun onSubscribeChange(event: PodcastHolder) {
        // Only the podcast of the current episode, matched by pid, takes the new subscription
        // status; other events change nothing.
        val podcast = getEpisodeWrapper()
            ?.takeIf { it.pid == event.podcast.pid }
            ?.raw
            ?.podcast
        podcast?.let { it.subscriptionStatus = event.podcast.subscriptionStatus }
    }

}
