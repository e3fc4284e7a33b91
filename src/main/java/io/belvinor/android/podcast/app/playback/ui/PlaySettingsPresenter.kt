/*
 * Drives the play-settings panel. It computes the remaining time shown in the panel, switches
 * between pause-at-end and a sleep timer in minutes, forwards speed changes to the view, and sends
 * tracking events for speed and settings clicks. On construction it registers listeners for the
 * pause-on-end setting, player position, player progress and the speed manager, and releases all
 * four when the view's detaches stream emits. Every path that changes timer state ends in
 * refreshRemaining, which reads the player and passes the value through applyRemaining to the
 * view.
 */
package io.belvinor.android.podcast.app.playback.ui

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.playerpage.contract.PlayerView
import io.belvinor.android.podcast.app.playerpage.contract.SleepTimerView
import io.belvinor.android.podcast.app.playerpage.presenter.SleepTimerSetting
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.PlayerSettings
import io.belvinor.android.podcast.app.playback.control.PlaySpeedManager
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.getTrialInfo
import io.belvinor.android.podcast.model.isAccessible
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.toSeconds

/**
 * 设置菜单部分
 */
class PlaySettingsPresenter(
    private val view: PlayerView
) : SleepTimerView {

    /**
     * Last reported sign of the remaining value, compared in applyRemaining against each new
     * value.
     */
    private var hasRemaining = false
    private var episode: EpisodeWrapper? = null

    private fun refreshRemaining() {
        PlayerManager.run {
            val player = episodePlayer
            val info = player.controls
            // With pause-on-end on, the value is end minus current position in seconds, floored at
            // 0. The end is the trial end when the current episode is accessible and has trial
            // info, otherwise the full duration. E.g. position 30 s with trial end 90 s gives 60,
            // and a position past the end gives 0. With pause-on-end off, the controls'
            // bufferedPosition is used instead.
            val progress =
                if (PlayerSettings.isPauseOnEnd) {
                    val pos = info.position
                    val cur = pos.curPosMillis.toSeconds()
                    var end = pos.durationMillis.toSeconds()
                    // 试听单集以试听结束时间为准
                    player.currentEpisode
                        ?.takeIf { it.isAccessible }
                        ?.getTrialInfo()
                        ?.let { end = it.endSec.toLong() }
                    (end - cur).coerceAtLeast(0L)
                } else {
                    info.bufferedPosition
                }
            applyRemaining(progress)
        }
    }

    private fun applyRemaining(r: Long) {
        // The number is shown only while the panel is visible, but the active flag below is still
        // updated when it is hidden.
        view.takeIf { it.isVisible }?.showRemaining(r)
        // setTimerActive fires only when remaining crosses zero. hasRemaining starts false, so the
        // first positive value triggers it.
        if (hasRemaining != (r > 0)) {
            hasRemaining = r > 0
            view.setTimerActive(hasRemaining)
        }
    }

    /**
     * Opening also triggers the delayed speed-setting click. Both opening and closing recompute
     * the remaining value, so a reopened panel never shows a stale number.
     */
    private fun setPanelVisible(visible: Boolean) {
        view.isVisible = visible
        if (visible) {
            view.clickSpeedSettingDelayed()
        }
        refreshRemaining()
    }

    init {
        val onPauseOnEndChangeUnwatch = PlayerSettings.addListener(view::setPauseOnEndChecked)
        PlayerManager.run {
            val controls = episodePlayer.controls
            // Initial refresh, so the view has a value before any position or progress callback
            // fires.
            refreshRemaining()
            val onSecForSleepUnwatch = controls.addPositionListener {
                refreshRemaining()
            }
            val onElapsedUnwatch = controls.addProgressListener { _, _ ->
                refreshRemaining()
            }
            val onPlayerSpeedUnwatch = PlaySpeedManager.registerView(this@PlaySettingsPresenter)
            view.detaches
                .doOnNext {
                    // Each registration returns an unwatch function; all four are released
                    // together when detaches (the panel detaching) emits.
                    onSecForSleepUnwatch()
                    onElapsedUnwatch()
                    onPauseOnEndChangeUnwatch()
                    onPlayerSpeedUnwatch()
                }
                .subscribe()
        }
    }

    /**
     * Does nothing when the value is unchanged. Turning pause-on-end on clears the sleep timer
     * with 0, and turning it off resets the timer max in the view. The setting is written before
     * the refresh so that refreshRemaining takes the matching branch.
     */
    override fun setPauseOnEnd(pauseOnEnd: Boolean) {
        if (pauseOnEnd == PlayerSettings.isPauseOnEnd) return
        if (pauseOnEnd) {
            PlayerManager.episodePlayer.controls.setSleepTimer(0L)
        } else {
            view.resetTimerMax()
        }
        PlayerSettings.setPauseOnEnd(pauseOnEnd)
        refreshRemaining()
    }

    override fun setRadioMode(radioMode: Boolean) {
        view.setPodcastSpeedMode(radioMode, false)
    }

    override fun bindSleepEpisode(epiWrapper: EpisodeWrapper) {
        // The stored episode is used only for the ids in tracking events.
        episode = epiWrapper
        view.setTitle(epiWrapper.getPodcastTitle().orEmpty())
    }

    override fun changeSpeed(it: Float, i: Boolean) {
        view.setSpeed(it, i)
    }

    override fun setSleepTimer(minute: Long) {
        // Choosing a timer turns pause-on-end off first, so the following refresh takes the
        // bufferedPosition branch.
        PlayerSettings.setPauseOnEnd(false)
        PlayerManager.episodePlayer.controls.setSleepTimer(minute)
        refreshRemaining()
        SleepTimerSetting.isSleepTimerOn = true
        view.hideTimerHint()
    }

    override fun dismiss() {
        setPanelVisible(false)
    }

    override fun trackSpeed(it: Float) {
        // Sends nothing until bindSleepEpisode has stored an episode. The content is it with an x
        // appended (e.g. 1.5 becomes 1.5x), and the podcast entry is added only when a pid exists.
        episode?.let { ep ->
            track {
                addContentInfo(ContentType.EPISODE, ep.getEid())
                ep.getPodcastPid()?.let { pid ->
                    contentAddInfo {
                        type = "PODCAST"
                        id = pid
                    }
                }
                contentInfo {
                    content = it.toString() + "x"
                }
                addPageNames(view.pageNames)
                addClickEvent("set_play_speed")
            }
        }
    }

    override fun showSettings() {
        track {
            addPageNames(view.pageNames)
            addPageInfo(
                pageType = ContentType.EPISODE,
                pageId = episode?.getEid()
            )
            addClickEvent("play_settings_click")
        }
        setPanelVisible(true)
    }
}
