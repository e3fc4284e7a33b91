/*
 * Binds one episode to an EpisodeDetailView row and reacts to taps on that row. updateHighlight
 * stores the episode in a holder and pushes the cover, title, description (with highlighted
 * keywords when a HighlightWord is given), counts and info text to the view. While the view is
 * attached and visible, the presenter watches player progress to refresh the remaining-time text
 * and binds the play-button state presenter; when the view goes away, both are stopped. The click
 * handlers read the stored episode, open pages and send tracking events, and taps on the play
 * control are passed to the registered listeners. Until updateHighlight has run, the handlers do
 * nothing.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeDetailView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHighlightView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHolder
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeTitleMode
import io.belvinor.android.podcast.app.episode.ui.model.EpisodeHolderImpl
import io.belvinor.android.podcast.app.playback.text.formatRemaining
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.PlayButtonView
import io.belvinor.android.podcast.app.player.control.PlayerStatePresenter
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.observeProgress
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPageInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPlayingInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.episodetrack.EpisodeTracker2 as EpisodeTracker
import io.belvinor.android.podcast.model.cleanDescription
import io.belvinor.android.podcast.model.commentCount
import io.belvinor.android.podcast.model.durationSec
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.model.isPurchasable
import io.belvinor.android.podcast.model.playCount
import io.belvinor.android.podcast.model.playedSec
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.getCoverImage
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.log.Logger2 as Logger
import io.belvinor.android.podcast.utils.text.formatWan
import io.belvinor.android.podcast.utils.text.highlightKeywords

@SuppressLint("CheckResult")
class EpisodeDescriptionPresenter(private val view: EpisodeDetailView,
                                  private val playerProvider: EpisodeComponent?,
                                  private val compact: Boolean,
                                  private val infoConfig: EpisodeTitleMode,
                                  private val episodeDescriptionType: EpisodeAddType,
                                  private val onPlayer: ((EventEditor) -> Unit)?,
                                  displayMode: PlayerMode?,
                                  stateListener: ((PlayButtonState) -> Unit)?) : EpisodeHighlightView {

    // cancels the elapsed-time observation started in startProgressTracking
    private var pendingCancel: (() -> Unit)? = null

    /**
     * Holds the current episode. It stays null until updateHighlight runs, and every handler
     * checks it first.
     */
    private val wrapperProvider: EpisodeHolder = EpisodeHolderImpl()

    /**
     * A null displayMode falls back to NORMAL. The same mode is given to the play-button presenter
     * and to view.setPlayControl.
     */
    private val displayMode: PlayerMode = displayMode ?: PlayerMode.NORMAL
    /**
     * Only the attacher gets ALL, so its mode can differ from the play control's displayMode.
     */
    private val fullDisplayMode: PlayerMode = PlayerMode.ALL

    /**
     * Play-button state changes go only to the optional stateListener. reset() runs once at
     * construction, before the first bind.
     */
    private val stateController: PlayerStatePresenter = PlayerStatePresenter(object : PlayButtonView {
        override fun renderState(state: PlayButtonState) {
            stateListener?.invoke(state)
        }
    }, this.displayMode)
            .also {
                it.reset()
            }

    /**
     * When the row becomes attached and visible, progress tracking starts. When it stops being so,
     * tracking stops.
     */
    private val expandListener: EpisodeVHAttacher = object : EpisodeVHAttacher(fullDisplayMode) {
        override fun onAttachChanged(attachedAndVisible: Boolean) {
            if (attachedAndVisible) {
                startProgressTracking()
            } else {
                stopProgressTracking()
            }
        }
    }

    /**
     * This is a set, so adding the same listener instance twice registers it only once.
     */
    private val listeners: MutableSet<(EpisodeWrapper) -> Unit> = mutableSetOf()

    init {

        // Every attach change goes to the attacher, which combines it with the episode set in
        // updateHighlight.
        view.observeAttached().subscribe {
            expandListener.setViewAttached(it)
        }
        view.setPlayControl(this.displayMode) {
            wrapperProvider.episode?.also { wrapper ->
                listeners.toList().forEach {
                    it.invoke(wrapper)
                }
            }
        }
        observeColor()
    }

    private fun startProgressTracking() {
        // Each call replaces pendingCancel. stopProgressTracking can therefore cancel only the
        // most recent observation.
        pendingCancel = PlayerManager.episodePlayer.control()
                .observeProgress(::onElapsed)
        stateController.bind()
    }

    private fun stopProgressTracking() {
        // The handle is cleared after it is invoked, so a second stop does not cancel again.
        // unbind runs either way.
        pendingCancel?.also {
            it.invoke()
            this@EpisodeDescriptionPresenter.pendingCancel = null
        }
        stateController.unbind()
    }

    private fun onElapsed(elapsed: Long, duration: Long) {
        // For example, elapsed 30000 and duration 120000 give 0.25. The fraction is only logged,
        // and the view gets the raw values.
        val fraction = (elapsed / duration.toDouble())
                .toFloat()
                .coerceIn(0f, 1f)
        updateElapsedText(elapsed, duration)
        Logger.verbose("${EpisodeDescriptionPresenter::class.java.simpleName} onElapsed fraction $fraction hash${this@EpisodeDescriptionPresenter.hashCode()}")
    }

    private fun updateElapsedText(elapsed: Long, duration: Long) {
        // With no episode, nothing changes. The remaining-time lambda runs formatRemaining only in
        // the modes that show a time, and any other mode leaves the info text as it is.
        wrapperProvider.episode?.also {
            val remaining =
                    { formatRemaining(elapsed, duration) }
            when (infoConfig) {
                EpisodeTitleMode.TIME_AND_POD_TITLE -> view.setInfo(remaining(), it.podcastTitle)
                EpisodeTitleMode.POD_TITLE -> view.setInfo(it.podcastTitle.orEmpty(), null)
                // When the episode has no pubDate, null is passed as the second info part.
                EpisodeTitleMode.TIME_AND_PUB_TIME -> view.setInfo(remaining(), it.raw.pubDate
                        ?.formatRelativeTime())
                else -> {
                }
            }
        }
    }

    private fun observeColor() {
        // The text color follows each progressSource emission. Without a provider or source, no
        // observation is set up.
        playerProvider?.progressSource?.observeProgress()
                ?.doOnNext { color ->
                    view.setTextColor(color)
                }
                ?.subscribe()
    }

    /**
     * This only records a content-view tracking event for the current episode.
     */
    override fun onAddToPlaylist() {
        wrapperProvider.episode?.also {
            EpisodeTracker.trackContentView(it, view.pageInfoGetter, onPlayer)
        }
    }

    override fun setColor(color: Int) {
        view.setTextColor(color)
    }

    override fun playTrial() {
        view.playIfNotPlaying()
    }

    override fun buyEpisode() {
        view.performBuy()
    }

    override fun onShowMore() {
        wrapperProvider.episode?.also {
            // The shownotes page opens only when the episode has an eid. The click is tracked even
            // when it has none.
            it.eid?.also {
                view.openPath(shownotesUrl(it))
            }
            EpisodeTracker.trackContentClick(it, view.pageInfoGetter, onPlayer)
        }
    }

    override fun onTitleClick() {
        wrapperProvider.episode?.also {
            // The podcast page opens when a pid exists, but the tracking event needs an eid.
            // onPlayer can add its own fields before the podcast_click event is attached.
            it.podcastPid?.podcastUrl()?.also(view::openPath)
            it.eid?.also { id ->
                track {
                    addContentInfo(ContentType.EPISODE, id)
                    addPageNamesFromGetter(view.pageInfoGetter)
                    addCurrentPageInfo(view.pageInfoGetter)
                    addCurrentPlayingInfo()
                    addReadTrackInfo(it.raw.readTrackInfo)
                    onPlayer?.invoke(this)
                    addClickEvent("podcast_click")
                }
            }
        }
    }

    override fun addListener(listener: (EpisodeWrapper) -> Unit) {
        listeners.add(listener)
    }

    override fun updateHighlight(wrapper: EpisodeWrapper, highlightWord: HighlightWord?) {
        // The episode is stored first, so the updateElapsedText call below reads the new episode
        // and not the previous one.
        wrapperProvider.episode = wrapper
        view.setCover(wrapper.getCoverImage())
        // The title slices are built in a lambda that the view runs, using the pay-icon rules and
        // the same highlight word.
        view.setSliceText(wrapper.hasPilot) {
            buildTitleSlices(wrapper,
                    compact,
                    word = highlightWord
            )
        }
        // Sets the initial info text from the saved played time and duration, before any live
        // progress arrives.
        updateElapsedText(wrapper.playedSec, wrapper.durationSec)
        view.applyToRoot { itemView ->
            EpisodeDescriptionHelper.bindItem(itemView, wrapper, episodeDescriptionType)
        }
        view.setDividerVisible(wrapper.isPurchasable)
        view.applyTextColor(wrapper.hasPilot)
        view.setTagText(wrapper.podcastTitle)
        // Visibility depends on cleanDescription even when the highlight branch below shows
        // truncatedDescription.
        view.setTitleVisible(!wrapper.cleanDescription.isNullOrBlank())
        view.setTitleSlices {
            // With no highlight word, the full cleanDescription is shown in one grey run. With
            // one, truncatedDescription is split into cyan and grey runs, and nothing is added if
            // that description or the split result is null.
            when (highlightWord) {
                null -> {
                    addColorResText(wrapper.cleanDescription
                            .orEmpty(),
                            R.color.c_very_dark_grayish_blue_ar30
                    )
                }
                else -> {
                    wrapper.raw.truncatedDescription
                            ?.also {
                                it.highlightKeywords(highlightWord.words, highlightWord.singleMaxHighlightTime)
                                        ?.forEach { (text, isHighlight) ->
                                            addColorResText(
                                                    text,
                                                    if (isHighlight) {
                                                        R.color.bright_cyan
                                                    } else {
                                                        R.color.c_very_dark_grayish_blue_ar30
                                                    }
                                            )
                                        }
                            }

                }
            }
        }
        // The play count goes through formatWan, while the comment count is shown as a plain
        // number.
        view.setCounts((wrapper.playCount).formatWan(), wrapper.commentCount.toString())
        // The attacher gets the new episode, and its onAttachChanged callback starts or stops
        // tracking.
        expandListener.setEpisode(wrapper)
        view.bindEpisode(wrapper, onPlayer)
    }
}
