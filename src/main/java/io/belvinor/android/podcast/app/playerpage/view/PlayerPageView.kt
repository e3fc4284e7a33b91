package io.belvinor.android.podcast.app.playerpage.view

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.toPlayState
import io.belvinor.android.podcast.app.playlist.edit.ensurePage
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.getPageInfoGetter
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.popuptip.postPopup
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.loadImage
import io.reactivex.Observable

/**
 * The player page's views as PlayerPresenter drives them: cover, titles, play controls, collect,
 * comment entry, lock and pay state, tips and the debug loudness text.
 */
class PlayerPageView(private val binding: PlayerBinding) {

    private val context get() = binding.getContext()

    /** Controls are redrawn from the player only while the page is visible. */
    private var playbackActive = false

    fun destroyEvents(): Observable<ActivityLifecycleEvent> =
        binding.getActivity()?.lifecycleEvents()
            ?.filter { it == ActivityLifecycleEvent.DESTROY }
            ?.take(1)
            ?: Observable.empty()

    fun pageNames(): Pair<PageName, PageName> = binding.getRootPageNames()

    /** The page is the current activity whenever the presenter tracks, so the current page is used. */
    fun pageInfoGetter(): PageTrackable = getPageInfoGetter()

    fun setPlayButtonState(state: PlayButtonState) {
        val buffering = state == PlayButtonState.BUFFERING
        binding.ltLoading.isVisible = buffering
        if (buffering) binding.ltLoading.playAnimation() else binding.ltLoading.cancelAnimation()
        binding.ltPlayPause.isInvisible = buffering
        if (!buffering) setPaused(state != PlayButtonState.PLAY)
    }

    /** The first frame of the play/pause animation is the play icon, the last one the pause icon. */
    fun setPaused(paused: Boolean) {
        binding.ltPlayPause.progress = if (paused) 0f else 1f
    }

    fun refreshControls() {
        if (playbackActive) setPlayButtonState(PlayerManager.episodePlayer.toPlayState())
    }

    fun setPlaybackActive(active: Boolean) {
        playbackActive = active
        refreshControls()
    }

    fun setProgressText(elapsed: String, remain: String) {
        binding.elapsedText.text = elapsed
        binding.remainText.text = remain
    }

    /** The seek bar takes the podcast's light colour and its pressed part the dark one. */
    fun updateColor(lightColor: Int, darkColor: Int) {
        binding.seekBar.setBackgroundColor(lightColor)
        binding.seekBarPressed.setBackgroundColor(darkColor)
    }

    fun setProgressPercent(percent: Int) {
        binding.seekBarHandler.contentDescription = "$percent%"
    }

    fun setCover(coverUrl: String?, picUrl: String?, animate: Boolean, first: Boolean) {
        binding.ivPodcast.loadImage(coverUrl ?: picUrl)
        binding.ivBg.loadImage(coverUrl ?: picUrl)
        binding.ivEpisode.isVisible = picUrl != null && coverUrl != null
        if (binding.ivEpisode.isVisible) binding.ivEpisode.loadImage(picUrl)
        if (animate && !first) {
            listOf<View>(binding.ivPodcast, binding.ivEpisode).forEach {
                it.alpha = 0f
                it.animate().alpha(1f).setDuration(300L).start()
            }
        }
    }

    fun setTitle(title: String?) {
        binding.episodeText.text = title
    }

    /** Shows the podcast title; the subscribe entry shows only while the guide applies. */
    fun showEpisodeTitle(title: String, showSubscribe: Boolean, onSubscribe: () -> Unit) {
        binding.podcastText.text = title
        binding.subscribeText.isVisible = showSubscribe
        binding.subscribeText.setOnClickListener {
            onSubscribe()
            it.isVisible = false
        }
    }

    fun showSubscribeGuide() {
        if (binding.subscribeText.isVisible) {
            binding.subscribeText.postPopup { content = context.getString(R.string.tip_player_subscribe) }
        }
    }

    fun setCollected(collected: Boolean) {
        binding.ltCollect.cancelAnimation()
        binding.ltCollect.progress = if (collected) 1f else 0f
    }

    /** Collecting plays the animation, uncollecting resets it at once. */
    fun setCollectPending(collect: Boolean) {
        if (collect) binding.ltCollect.playAnimation() else setCollected(false)
    }

    fun setSubscribeState(hasShare: Boolean, isPrivate: Boolean) {
        binding.ivShare.isVisible = hasShare
        binding.privateStateText.isVisible = isPrivate
    }

    fun setPaidLocked(locked: Boolean) {
        binding.ivPlayLock.isVisible = locked
        binding.playLockText.isVisible = locked
    }

    fun setPayEpisode(payEpisode: Boolean) {
        binding.ivPay.isVisible = payEpisode
        binding.buyEpiText.isVisible = payEpisode
    }

    fun setCommentCount(visible: Boolean, count: String) {
        binding.commentCountText.isVisible = visible
        binding.commentCountText.text = count
    }

    /** The entry is highlighted while a timestamped comment matches the playing position. */
    fun setCommentVisible(visible: Boolean) {
        binding.commentEntryBg.isVisible = visible
    }

    /** The player's own controls are disabled while a tip audio plays over it. */
    fun setTipPlaying(playing: Boolean) {
        listOf<View>(binding.ltPlayPause, binding.ltRewind, binding.ltForward).forEach {
            it.isEnabled = !playing
            it.alpha = if (playing) 0.4f else 1f
        }
    }

    fun showTipSetting(onShown: () -> Unit, onDismissed: () -> Unit) {
        binding.ltSettings.postPopup {
            content = context.getString(R.string.tip_player_setting)
            onShow(onShown)
            onDismiss(onDismissed)
        }
    }

    fun showTipLike(onShown: () -> Unit) {
        binding.ltLikeBtn.postPopup {
            content = context.getString(R.string.tip_player_like)
            onShow(onShown)
        }
    }

    fun showLoudness(text: String) {
        binding.loudnessText.text = text
    }

    fun setLoudnessVisible(visible: Boolean) {
        binding.loudnessText.isVisible = visible
    }

    fun showRewindHint() {
        binding.ltRewind.playAnimation()
    }

    fun showForwardHint() {
        binding.ltForward.playAnimation()
    }

    /** Opens the podcast of the shown episode. */
    fun setEpisodeInfo(episode: EpisodeWrapper?) {
        episode?.podcastPid()?.let { podcastUrl(it) }?.let { openUrl(it) }
    }

    fun showPlaylist() {
        context.ensurePage()
    }

    fun showEpisodeInPlaylist(episode: EpisodeWrapper) {
        showPlaylist()
    }

    fun openUrl(url: String) {
        context.openUrl(url)
    }

    fun showMessage(message: String) {
        context.showToast(message)
    }

    fun showToast(message: String) {
        context.showToast(message)
    }

    fun finish() {
        binding.getActivity()?.finish()
    }
}
