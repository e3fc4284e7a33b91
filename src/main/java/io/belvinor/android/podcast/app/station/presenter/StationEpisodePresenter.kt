/*
 * Presents the episode for a station card: it binds an episode's description, cover, titles and
 * player to a StationEpisodeControl and answers clicks, focus and seek events that
 * StationEpisodeView defines. Station changes arrive through onStationChanged, which stores the
 * wrapper in episodeCache; the click and play handlers later read that cache, so they act on the
 * last stored episode. Autoplay state and lastEpisode decide whether a new episode counts as
 * started. A PlayerStatePresenter in station mode pushes play-button states into the view, and it
 * is bound or unbound as the view's cover visibility stream changes.
 */
package io.belvinor.android.podcast.app.station.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.preload.preloadEpisodes
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.station.ui.contract.StationEpisodeControl
import io.belvinor.android.podcast.app.station.ui.contract.StationEpisodeView
import io.belvinor.android.podcast.app.station.ui.impl.StationEpisodeHolderImpl
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.PlayButtonView
import io.belvinor.android.podcast.app.player.control.PlayerStatePresenter
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.episodetrack.EpisodeClickTracker
import io.belvinor.android.podcast.model.coverUrl
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper
import io.belvinor.android.podcast.utils.time.toMillis

class StationEpisodePresenter(
    private val view: StationEpisodeControl
) : StationEpisodeView {

    /**
     * Starts as a provider returning an empty list, so refresh preloads nothing until
     * setEpisodeProvider is called.
     */
    private var listProvider: (() -> List<EpisodeWrapper?>) = EmptyEpisodeListProvider

    /**
     * Holds the current StationEpisodeWrapper that every click and play handler reads; only
     * onStationChanged writes it.
     */
    private val episodeCache = StationEpisodeHolderImpl()

    /**
     * Created reset and in STATION mode; it renders nothing into the view until
     * handleAttachedChanged binds it.
     */
    private val playerStatePresenter = PlayerStatePresenter(
        object : PlayButtonView {
            override fun renderState(state: PlayButtonState) {
                view.updatePlayState(state)
            }
        },
        PlayerMode.STATION
    ).apply { reset() }

    /**
     * Episode most recently reported by onPlayStarted, compared by equality in onStationChanged so
     * one episode is not tracked twice in a row.
     */
    private var lastEpisode: EpisodeWrapper? = null
    private var autoPlayEnabled: Boolean = false

    init {
        // Subscribed once in the constructor, so the player presenter follows the cover's
        // visibility for the life of this object.
        view.observeCoverVisible()
            .doOnNext(::handleAttachedChanged)
            .subscribe()
    }

    override fun onOpenSourceClick() {
        // Does nothing when no station has been stored yet; with an episode, the click is tracked
        // even when eid or the shownotes URL is null.
        episodeCache.getEpisodeWrapper()?.let { epi ->
            epi.eid?.let { eid -> shownotesUrl(eid)?.let { view.showImage(it) } }
            EpisodeClickTracker.trackShownotesClick(epi, view.observePageName())
        }
    }

    override fun onOpenLinkClick() {
        // Same shape as onOpenSourceClick, but builds the URL from the podcast pid and tracks a
        // podcast click.
        episodeCache.getEpisodeWrapper()?.let { epi ->
            epi.podcastPid?.let { pid ->
                podcastUrl(pid)?.let { view.showImage(it) }
            }
            EpisodeClickTracker.trackPodcastClick(epi, view.observePageName())
        }
    }

    override fun onPlayStarted() {
        episodeCache.getEpisodeWrapper()?.let { epi ->
            EpisodeClickTracker.trackEpisodeView(epi, view.observePageName())
            lastEpisode = epi
        }
    }

    override fun setAutoPlay(value: Boolean) {
        autoPlayEnabled = value
    }

    /**
     * Binds the episode without touching episodeCache; the seek position is passed to the view
     * only when startPosition is non-null, converted to milliseconds.
     */
    override fun showStation(stationWrapper: StationEpisodeWrapper) {
        bindEpisode(stationWrapper.epiWrapper)
        stationWrapper.startPosition?.let {
            view.bindEpisode(stationWrapper.epiWrapper, it.toMillis())
        }
    }

    override fun setEpisodeProvider(episodeListProvider: () -> List<EpisodeWrapper>) {
        listProvider = episodeListProvider
    }

    override fun refresh() {
        listProvider().filterNotNull().preloadEpisodes()
    }

    fun getListProvider(): (() -> List<EpisodeWrapper?>) {
        return listProvider
    }

    fun isAutoPlay() = autoPlayEnabled

    /**
     * The cache must be written before onPlayStarted, which reads the episode from it. Example:
     * autoplay on, lastEpisode A, new station carrying B gives a tracked view of B and lastEpisode
     * B; the same B arriving again tracks nothing.
     */
    fun onStationChanged(stationWrapper: StationEpisodeWrapper) {
        episodeCache.stationEpisode = stationWrapper
        val epi = stationWrapper.epiWrapper
        bindEpisode(epi)
        if (lastEpisode != epi && isAutoPlay()) {
            onPlayStarted()
        }
    }

    private fun bindEpisode(epi: EpisodeWrapper) {
        // The lambda runs with the content view as receiver, which bindItem receives as its first
        // argument.
        view.withContentView {
            EpisodeDescriptionHelper.bindItem(
                this,
                epi,
                EpisodeAddType.TYPE_ADD_PODCAST,
                R.id.ivEpi
            )
        }
        view.loadCover(epi.coverUrl)
        // Missing titles become empty strings rather than null.
        view.setTitles(epi.podcastTitle ?: "", epi.title ?: "")
        showEpisodeInfo(epi)
    }

    private fun showEpisodeInfo(epi: EpisodeWrapper) {
        view.bindPlayer(epi) { contentAddInfo { type = "RADIO" } }
    }

    private object EmptyEpisodeListProvider : (() -> List<EpisodeWrapper?>) {
        override fun invoke(): List<EpisodeWrapper?> = listOf()
    }

    private fun handleAttachedChanged(attached: Boolean) {
        if (attached) {
            playerStatePresenter.bind()
        } else {
            playerStatePresenter.unbind()
        }
    }
}
