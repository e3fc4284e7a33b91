/*
 * Runs the player page: it pushes the episode from EpisodeUpdateSource into the view, passes
 * button actions to the shared PlayerManager.episodePlayer, and records tracking events.
 * Construction wires listeners that last as long as the presenter: the event bus, the model
 * streams, the tip prompts, the subscribe-title states and the timestamp-comment listener.
 * onVisibilityChanged starts and stops the playback-bound listeners, whose unsubscribe callbacks
 * are kept in nullable fields between the two calls. Each episode from the model goes through
 * bindEpisodeInfo, and updates sent by other parts arrive through onEpiUpdate. The play toggle and
 * every seek action run only when PlayingEpisodeChecker.needsReload() returns true.
 */
package io.belvinor.android.podcast.app.playback.ui

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.comment.span.TimestampPlayerTracker
import io.belvinor.android.podcast.app.debug.DebugSwitches
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.i.a.a.collectEpisode
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.view.PlayerPageView
import io.belvinor.android.podcast.app.playerpage.contract.PlayerActions
import io.belvinor.android.podcast.app.playerpage.presenter.EpisodePresenter
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.PlayButtonView
import io.belvinor.android.podcast.app.player.control.PlayerStatePresenter
import io.belvinor.android.podcast.app.player.control.PlayingEpisodeChecker
import io.belvinor.android.podcast.app.tipplayer.TipAudioManager
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.control.togglePlaying
import io.belvinor.android.podcast.app.player.episode.control.observeProgress
import io.belvinor.android.podcast.app.player.episode.control.seekBy
import io.belvinor.android.podcast.app.episodeupdate.api.EpisodeUpdateSource
import io.belvinor.android.podcast.app.singleton.cosmos.commentsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPlayingInfo
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.episodetrack.CommentTracker
import io.belvinor.android.podcast.app.episodetrack.EpisodeTracker2
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.hasCommentPage
import io.belvinor.android.podcast.model.hasShare
import io.belvinor.android.podcast.model.isCollected
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPrivate
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.key
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.syncFrom
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.time.formatClock
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.text.formatCountCapped
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl

/**
 * CheckResult is suppressed because the init block calls subscribe() and discards the returned
 * Disposables.
 */
@SuppressLint("CheckResult")
class PlayerPresenter constructor(
    private val view: PlayerPageView,
    private val model: EpisodeUpdateSource,
    private val presenter: ClapPresenter
) : PlayerActions {

    /**
     * Draws each PlayButtonState on the page's play button; it is bound in startPlayback and
     * unbound in stopPlayback.
     */
    private val playbackTracker: PlayerStatePresenter = PlayerStatePresenter(
        object : PlayButtonView {
            override fun renderState(state: PlayButtonState) {
                view.setPlayButtonState(state)
            }
        }
    )
    /**
     * Its states stream feeds showTitle, and onSubscribeChange and onVisibilityChanged push
     * podcast and visibility changes into it.
     */
    private val subscribeManager = EpisodePresenter()
    /**
     * Reports the timestamp comment for the current position; it runs only between startPlayback
     * and stopPlayback.
     */
    private val commentManager = TimestampPlayerTracker()

    /**
     * These four fields hold the unsubscribe functions returned by listener registrations in
     * startPlayback; they are null while the page is hidden.
     */
    private var elapsedSubscription: (() -> Unit)? = null
    private var episodeSubscription: (() -> Unit)? = null
    private var playingSubscription: (() -> Unit)? = null
    private var loudnessSubscription: (() -> Unit)? = null
    /**
     * Last cover and episode image URLs passed to the view, kept so bindEpisodeInfo can skip
     * setCover when neither changed.
     */
    private var lastCoverUrl: String? = null
    private var lastPicUrl: String? = null
    /**
     * Starts true, so onResume before the first bind still shows the subscribe guide; afterwards
     * it is true only when a separate episode image is kept.
     */
    private var hasCover = true
    /**
     * Disposed before being replaced, so only the newest progress read can reach reportProgress.
     */
    private var progressSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Latest timestamp comment from commentManager, null when none applies; onCommentClick reads
     * it.
     */
    private var currentComment: TimestampPlayerTracker.ValidTimestamp? = null

    init {
        // The event bus registration ends only when the view's destroy stream emits.
        EventBusHelper.register(this)
        view.destroyEvents().doOnNext {
            EventBusHelper.unregister(this)
        }.subscribe()
        presenter.apply {
            // Remaining time is duration minus progress, shown with a leading minus; progress 90
            // and duration 300 give a remaining value of 210.
            setOnTimeChanged { progress, duration ->
                view.setProgressText(formatClock(progress), "-${formatClock(duration - progress)}")
            }
            setOnSeek(view::updateColor)
        }
        model.observeEpisode().doOnNext { bindEpisodeInfo(it) }.subscribe()
        // Refreshed episodes go straight to the shared player, not through bindEpisodeInfo.
        model.observeRefresh().doOnNext {
            PlayerManager.episodePlayer.updateEpisode(it)
        }.subscribe()
        // The setting tip comes first, and its second callback chains into the like tip; once the
        // setting flag is stored, only the like tip is offered, until its own flag is stored.
        if (!PersistenceHolder.persistence.getWithDefault("tip_player_setting", false)) {
            view.showTipSetting(
                {
                    PersistenceHolder.persistence.put("tip_player_setting", true)
                }
            ) {
                view.showTipLike { PersistenceHolder.persistence.put("tip_player_like", true) }
            }
        } else if (!PersistenceHolder.persistence.getWithDefault("tip_player_like", false)) {
            view.showTipLike { PersistenceHolder.persistence.put("tip_player_like", true) }
        }
        // Each state is a pair of title and initTitle flag.
        subscribeManager.states.doOnNext {
            showTitle(it)
        }.subscribe()

        // A null comment hides the indicator; a non-null one shows it and records a view event.
        commentManager.addListener { comment ->
            currentComment = comment
            val visible = comment != null
            view.setCommentVisible(visible)
            if (visible) {
                track {
                    trackComment(this, comment!!)
                    addViewEvent("comment_indicator_view")
                }
            }
        }
    }

    /**
     * Registers the listeners that matter only while the page is visible; each returned
     * unsubscribe function is stored for stopPlayback.
     */
    private fun startPlayback() {
        playbackTracker.bind()
        val episodePlayer = PlayerManager.episodePlayer
        elapsedSubscription = episodePlayer.controls.observeProgress(presenter::seekTo)
        // A later change of episode runs finishIfNoEpisode, and the pending episode is also
        // checked once right away.
        episodeSubscription = episodePlayer.subscribeEpisode(::finishIfNoEpisode)
        finishIfNoEpisode(episodePlayer.pendingEpisode)
        playingSubscription = TipAudioManager.addListener { view.setTipPlaying(it) }
        loudnessSubscription = episodePlayer.controls.addLoudnessListener {
            // Loudness text is shown only while the debug switch is on; otherwise the listener
            // does nothing.
            if (DebugSwitches.isShowLoudness()) {
                view.showLoudness("loudness:\nG: ${it.globalLoudness}\nS: ${it.shorttermLoudness}")
            }
        }
        commentManager.start()
        view.setPlaybackActive(true)
    }

    /**
     * Each stored unsubscribe function is called once and then cleared, so a second call, or a
     * call before startPlayback, skips them; unbind and stop are still called.
     */
    private fun stopPlayback() {
        playbackTracker.unbind()
        elapsedSubscription?.let {
            it()
            elapsedSubscription = null
        }
        episodeSubscription?.let {
            it()
            episodeSubscription = null
        }
        playingSubscription?.let {
            it()
            playingSubscription = null
        }
        loudnessSubscription?.let {
            it()
            loudnessSubscription = null
        }
        commentManager.stop()
        view.setPlaybackActive(false)
    }

    /**
     * A non-null episode is pushed into the model with the flag true; null closes the page.
     */
    private fun finishIfNoEpisode(episode: EpisodeWrapper?) {
        if (episode != null) model.update(episode, true)
        if (episode == null) view.finish()
    }

    /**
     * Fills an event with the comment's timestamp and id plus page data; the indicator view event
     * and the indicator click event both use it.
     */
    private fun trackComment(editor: EventEditor, comment: TimestampPlayerTracker.ValidTimestamp) {
        editor.contentInfo {
            content = comment.timestamp.toString()
        }
        editor.addContentInfo(ContentType.COMMENT, comment.id)
        editor.addPageNamesFromGetter(view.pageInfoGetter())
        // With no episode in the model, the page id falls back to an empty string.
        editor.addPageInfo(ContentType.EPISODE, model.episode?.podcastPid() ?: "")
    }

    /**
     * Records the subscribe-guide view; showTitle calls it only when initTitle is true.
     */
    private fun subscribeTrackGuide() {
        track {
            addContentInfo(ContentType.PODCAST, model.episode?.podcastPid() ?: "")
            addPageNames(view.pageNames())
            pageInfo {
                type = ContentType.EPISODE
                id = model.episode?.eid ?: ""
            }
            addViewEvent("subscribe_guide_view")
        }
    }

    /**
     * The indicator is visible only for counts above zero; zero hides it.
     */
    private fun showCommentCount(count: Int) {
        view.setCommentCount(count > 0, count.formatCountCapped())
    }

    private fun bindEpisodeInfo(episode: EpisodeWrapper) {
        presenter.bindEpisode(episode)
        subscribeManager.setEpisode(episode)
        // With a podcast image, that becomes the cover and the episode image is kept only if it differs
        var coverUrl: String? = null
        // Example: episode image A and podcast image A give cover A and no picture, so hasCover is
        // false; episode image B gives cover A and picture B; with no podcast image the cover
        // stays null and the episode image is kept.
        var picUrl = episode.raw.image?.middlePicUrl
        episode.raw.podcastImage?.let {
            if (picUrl == it.middlePicUrl) {
                picUrl = null
            }
            coverUrl = it.middlePicUrl
        }
        hasCover = picUrl != null
        // lastCoverUrl is also null after any episode without a podcast image, so every such bind
        // takes this first branch.
        if (lastCoverUrl == null) {
            view.setCover(coverUrl, picUrl, false, true)
        } else if (lastCoverUrl != coverUrl || lastPicUrl != picUrl) {
            view.setCover(coverUrl, picUrl, lastCoverUrl != null, lastCoverUrl == null)
        }
        lastCoverUrl = coverUrl
        lastPicUrl = picUrl
        view.setTitle(episode.raw.title)
        // Clears the time text until the cached progress arrives through reportProgress.
        view.setProgressText("00:00", "-00:00")
        observeProgress(episode)
        showCommentCount(episode.raw.commentCount)
        view.setCollected(episode.isCollected())
        view.setSubscribeState(episode.hasShare(), episode.raw.podcast?.isPrivate ?: false)
        view.setPaidLocked(episode.isPaidEpisodeLocked)
        view.setPayEpisode(episode.isPayEpisode)
    }

    /**
     * Reads the saved progress for the player's current episode when it equals the given one,
     * otherwise for the given episode; if the key is null, the previous subscription is left
     * running.
     */
    private fun observeProgress(episode: EpisodeWrapper) {
        val current = PlayerManager.episodePlayer.currentEpisode
        val progressKey = (current.takeIf { it == episode } ?: episode).key
        progressKey?.let {
            progressSubscription?.dispose()
            progressSubscription = PlayProgressCache.observeProgress(it).doOnSuccess(::reportProgress).subscribe()
        }
    }

    /**
     * The pair is position then duration; both are converted with toSeconds before seekTo.
     */
    private fun reportProgress(current: Pair<Long, Long>) {
        presenter.seekTo(current.first.toSeconds(), current.second.toSeconds())
    }

    /**
     * The click callback subscribes through subscribeManager with the current page info.
     */
    private fun showTitle(data: Pair<String, Boolean>) {
        val (title, initTitle) = data
        if (initTitle) subscribeTrackGuide()
        view.showEpisodeTitle(title, initTitle) {
            subscribeManager.subscribe(view.pageInfoGetter())
        }
    }

    override fun closePage() {
        view.finish()
    }

    /**
     * setPaused receives the playing state from before the toggle; togglePlaying returns the new
     * intent, which is recorded only if the player has a current episode.
     */
    override fun togglePlay() {
        if (PlayingEpisodeChecker.needsReload()) {
            val episodePlayer = PlayerManager.episodePlayer
            view.setPaused(episodePlayer.controls.isPlaying())
            val shouldPlaying = episodePlayer.controls.togglePlaying()
            episodePlayer.currentEpisode?.let { episode ->
                PlayTracker.startTracking {
                    epiWrapper = episode
                    configPageInfo(view.pageInfoGetter())
                    playOrPause = shouldPlaying
                    isPlayBar = false
                    startType = "click"
                }
            }
            view.refreshControls()
        }
    }

    override fun showEpisodeInfo() {
        view.setEpisodeInfo(model.episode)
    }

    /**
     * Without a comment page, a fixed message is shown and nothing is tracked.
     */
    override fun onCommentClick() {
        if (model.episode?.hasCommentPage() == true) {
            model.episode?.also { episode ->
                val timestamp = currentComment != null
                episode.eid?.let {
                    val commentUrl = it.commentsUrl(currentComment)
                    if (commentUrl != null) view.openUrl(commentUrl)
                }
                CommentTracker.trackComment(episode, view.pageNames())
                if (timestamp) {
                    track {
                        trackComment(this, currentComment!!)
                        addClickEvent("comment_indicator_click")
                    }
                }
            }
        } else {
            view.showMessage("评论功能暂不可用")
        }
    }

    /**
     * Opens the podcast page of the episode; the click is recorded only when the episode has an
     * eid, whether or not a URL was opened.
     */
    override fun onShareClick() {
        model.episode?.also { episode ->
            episode.podcastPid()?.let {
                val url = podcastUrl(it)
                if (url != null) view.openUrl(url)
            }
            episode.eid?.let { episodeId ->
                track {
                    addContentInfo(ContentType.EPISODE, episodeId)
                    addPageNames(view.pageNames())
                    addCurrentPlayingInfo()
                    addReadTrackInfo(episode.raw.readTrackInfo)
                    addClickEvent("podcast_click")
                }
            }
        }
    }

    /**
     * Uses the episode held by the ClapPresenter's playerInfo, not the model's episode.
     */
    override fun showPlaylistEpisode() {
        presenter.playerInfo?.episode?.also { episode ->
            view.showEpisodeInPlaylist(episode)
            EpisodeTracker2.trackContentView(episode, view.pageInfoGetter(), null)
        }
    }

    override fun onEpisodeActionClick() {
        model.episode?.also { episode ->
            episode.eid?.let {
                shownotesUrl(it)?.also { url -> view.openUrl(url) }
            }
            CommentTracker.trackShowNotes(episode, view.pageNames())
        }
    }

    override fun rewind() {
        if (PlayingEpisodeChecker.needsReload()) {
            // -15 * 1000 is -15000 milliseconds, 15 seconds back.
            PlayerManager.episodePlayer.controls.seekBy(-15 * 1000L)
            PlayTracker.startTrackingCurrent("rewind")
            view.showRewindHint()
            view.refreshControls()
        }
    }

    /**
     * The loudness view follows the debug switch on every visibility change.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        subscribeManager.setPlaying(visible)
        if (visible) {
            startPlayback()
        } else {
            stopPlayback()
        }
        view.setLoudnessVisible(DebugSwitches.isShowLoudness())
    }

    override fun forward5Min() {
        if (PlayingEpisodeChecker.needsReload()) {
            // 5 * 60 * 1000 is 300000 milliseconds, five minutes ahead.
            PlayerManager.episodePlayer.controls.seekBy(5 * 60 * 1000L)
            view.showToast(getString(R.string.seek_forward_five_minutes))
        }
    }

    override fun forward30Sec() {
        if (PlayingEpisodeChecker.needsReload()) {
            // 30 * 1000 is 30000 milliseconds, 30 seconds ahead.
            PlayerManager.episodePlayer.controls.seekBy(30 * 1000L)
            PlayTracker.startTrackingCurrent("forward")
            view.showForwardHint()
            view.refreshControls()
        }
    }

    override fun onPlaylistOpen() {
        track {
            addPageNames(view.pageNames())
            addPageInfo(
                ContentType.EPISODE,
                presenter.playerInfo?.episode?.eid
            )
            addClickEvent("view_playlist_click")
        }
        view.showPlaylist()
    }

    @Subscribe
    fun onEpiUpdate(event: EpisodeUpdateEvent) {
        // Only sync updates of the shown episode that came from elsewhere
        model.episode?.let { episode ->
            if (episode == event.epiWrapper && event.sender != this) {
                episode
            } else {
                null
            }
        }?.also { episode ->
            episode.syncFrom(event.epiWrapper)
            model.update(episode)
        }
    }

    @Subscribe
    fun onSubscribeChange(event: PodcastHolder) {
        // Podcasts without a pid are ignored.
        val id = event.podcast.pid ?: return
        subscribeManager.onPodcastChanged(id, event.podcast.isSubscribed)
    }

    override fun updateProgress() {
        // Integer division: position 90 and duration 360 give 25; a zero duration gives 0 and
        // avoids division by zero.
        val position = PlayerManager.episodePlayer.controls.position.curPosMillis / 1000
        val duration = PlayerManager.episodePlayer.controls.position.durationMillis / 1000
        val percentage = when {
            duration != 0L -> 100 * position / duration
            else -> 0L
        }
        view.setProgressPercent(percentage.toInt())
        view.showToast(EpisodeDescriptionHelper.progressText(position, duration))
    }

    /**
     * Episodes without an eid are ignored.
     */
    override fun onLikeClick() {
        model.episode?.let {
            if (it.eid != null) it else null
        }?.let {
            // collect is the target state; the view shows it as pending at once, and onError sets
            // the collected state back to !collect.
            val collect = !it.isCollected()
            view.setCollectPending(collect)
            collectEpisode(
                it,
                this@PlayerPresenter,
                view.pageNames().toPageNumbers(),
                onError = {
                    view.setCollected(!collect)
                })
            // The collect event is recorded right after the request and does not wait for its
            // outcome.
            EpisodeTracker2.trackCollect(collect, it, view.pageInfoGetter())
        }
    }

    override fun onResume() {
        // hasCover comes from the last bind, or is true before any bind.
        if (hasCover) {
            view.showSubscribeGuide()
        }
    }

    override fun backward5Min() {
        if (PlayingEpisodeChecker.needsReload()) {
            // -5 * 60 * 1000 is -300000 milliseconds, five minutes back.
            PlayerManager.episodePlayer.controls.seekBy(-5 * 60 * 1000L)
            view.showToast(getString(R.string.seek_back_five_minutes))
        }
    }

    /**
     * The lock and buy views lead to the podcast's pay page.
     */
    override fun onUnlockClick() {
        // Nothing opens when there is no episode, no pid, or payPodcastUrl returns null.
        model.episode?.podcastPid()?.let { payPodcastUrl(it) }?.also { view.openUrl(it) }
    }
}
