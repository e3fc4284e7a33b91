/*
 * Wires the player page's settings panel so that each control (play speed, podcast-speed switch,
 * sleep timer, trim silence and voice boost) updates player state and records an analytics event
 * through trackEvent. bind is the only public entry point. It builds one PlayerSettingPanel and
 * hands it to listeners as the PlayerView, wrapping it in a PlaySettingsPresenter that serves as
 * the SleepTimerView. Both sleep-timer paths, the timer picker and the end-of-episode switch,
 * report through applySleepTimerFor, so their events share one shape.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.CompoundButton
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.binding.PlayerSettingBinding
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.episode.PlayerSettings
import io.belvinor.android.podcast.app.playback.control.PlaySpeedManager
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.PlayerView
import io.belvinor.android.podcast.app.playerpage.contract.SleepTimerView
import io.belvinor.android.podcast.app.playback.ui.PlaySettingsPresenter
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.isMarkedProgram
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.activity.addGuard

class PlayerSettingsPanel {

    /**
     * The subscribe calls below return Disposables that are not stored, and this annotation
     * suppresses the lint check for that.
     */
    @SuppressLint("CheckResult")
    private fun bindListeners(
            binding: PlayerBinding,
            settingsPresenter: SleepTimerView,
            playerPresenter: ClapPresenter,
            speedTipsView: PlayerView
    ) {
        // Every setting-control listener below hangs off this nested panel binding.
        val laySetting = binding.laySetting

        // Tapping the settings icon opens the panel, and clicks on the panel itself dismiss it.
        binding.ltSettings.clicks().subscribe { onSettingsIconClick(settingsPresenter, it) }

        laySetting.clickEvents().subscribe { onCloseClick(settingsPresenter, it) }

        // The speed is applied before tracking, and the event's content is the speed with an x
        // suffix, so a speed of 1.5 is recorded as "1.5x".
        laySetting.speedSetting.setOnSpeedChangeListener { speed ->
            PlaySpeedManager.setSpeed(settingsPresenter, speed)

            trackEvent {
                // The episode id is null when there is no playerInfo or no current episode.
                addContentInfo(ContentType.EPISODE, playerPresenter.playerInfo?.episode?.getEid())
                addPageNames(laySetting.getRootPageNames())
                updateContentInfo {
                    content = "${speed}x"
                }
                addClickEvent("set_play_speed")
            }
        }

        laySetting.applyPodSwitch
                .setOnCheckedChangeListener { compoundButton, b ->
                    onSpeedSwitchChanged(laySetting, settingsPresenter, speedTipsView, compoundButton, b)
                }

        // Passes this panel so that the handler can reach applySleepTimerFor.
        laySetting.applySleepTimerSwitch
                .setOnCheckedChangeListener { compoundButton, b ->
                    onSleepTimerSwitchChanged(settingsPresenter, laySetting, this, playerPresenter, compoundButton, b)
                }

        // The timer's new value becomes the sleep timer's remaining time and is tracked as a fixed
        // timer, not end of episode.
        speedTipsView.setOnTimerChanged {
            settingsPresenter.setSleepTimer(it)
            // The timer value is set even without an Activity, but the analytics event needs one
            // and is skipped otherwise.
            binding.getActivity()?.let { activity ->
                applySleepTimerFor(activity, playerPresenter, false, it.toInt())
            }
        }

        // Each emitted episode is rebound as the sleep timer's episode. With no playerInfo,
        // nothing is subscribed.
        playerPresenter.playerInfo?.observeEpisode()
                ?.doOnNext { onEpisodeChanged(settingsPresenter, it) }
                ?.subscribe()

        // The guard returns true only when it has just hidden a visible speed tips view, and false
        // in every other case.
        binding.getActivity()?.addGuard {
            if (speedTipsView.isVisible) {
                speedTipsView.isVisible = false
                return@addGuard true
            }
            return@addGuard false
        }
    }

    /**
     * The unused Unit parameter matches the item that clicks emits, so the subscribe lambda can
     * pass it straight through.
     */
    private fun onSettingsIconClick(view: SleepTimerView, ignore: Unit) {
        view.showSettings()
    }

    private fun onCloseClick(view: SleepTimerView, ignore: Unit) {
        view.dismiss()
    }


    private fun onSpeedSwitchChanged(laySetting: PlayerSettingBinding, settingsPresenter: SleepTimerView, speedTipsView: PlayerView, b: CompoundButton, isCheck: Boolean) {
        // Changes flagged by isMarkedProgram are ignored; only other toggles update radio mode
        // and the speed tips, and are tracked.
        if (!laySetting.applyPodSwitch.isMarkedProgram) {
            PlaySpeedManager.updateRadioMode(settingsPresenter, isCheck)
            speedTipsView.setPodcastSpeedMode(isCheck, true)
            // Checked tracks the current speed, or -1 when the speed control has none; unchecked
            // tracks 0.
            settingsPresenter.trackSpeed(if (isCheck) {
                laySetting.speedSetting.getSpeed()?.toFloat() ?: -1f
            } else {
                0f
            })
        }
    }

    /**
     * Pause-on-end always follows the switch, but haptic feedback and tracking happen only when it
     * is turned on. Turning it off just clears pause-on-end.
     */
    private fun onSleepTimerSwitchChanged(
        settingsPresenter: SleepTimerView,
        laySetting: PlayerSettingBinding,
        panel: PlayerSettingsPanel,
        playerPresenter: ClapPresenter,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        settingsPresenter.setPauseOnEnd(isChecked)
        if (isChecked) {
            laySetting.applySleepTimerSwitch.performHaptic()

            laySetting.getActivity()?.let { activity ->
                panel.applySleepTimerFor(
                    activity,
                    playerPresenter,
                    true,
                    0
                )
            }
        }
    }

    private fun onEpisodeChanged(settingsPresenter: SleepTimerView, episode: EpisodeWrapper) {
        settingsPresenter.bindSleepEpisode(episode)
    }

    /**
     * The second seek-callback argument is used as the theme color for the speed tips view.
     */
    private fun bindSpeedCallback(playerPresenter: ClapPresenter, speedTipsView: PlayerView) {
        playerPresenter.setOnSeek { _, x ->
            speedTipsView.setThemeColor(x)
        }
    }

    /**
     * Each toggle starts from the stored PlayerSettings value, writes changes back there and logs
     * ON or OFF. Trim silence logs under "set_skip_blank" and voice boost under
     * "set_voice_reinforcement".
     */
    private fun bindSilenceAndBoost(binding: PlayerBinding, playerPresenter: ClapPresenter) {
        binding.laySetting.trimSilenceSetting.let { trimSilenceBinding ->
            val trimSilenceToggle = PlayerToggleView(trimSilenceBinding)

            trimSilenceToggle.setTitle(binding.getContext().getString(R.string.trim_silence))
            trimSilenceToggle.setToggleState(PlayerSettings.isTrimSilence)
            trimSilenceToggle.setOnToggleListener {
                PlayerSettings.setTrimSilence(it)
                trackEvent {
                    addPageNames(binding.getRootPageNames())
                    addContentInfo(ContentType.EPISODE, playerPresenter.playerInfo?.episode?.getEid())
                    updateContentInfo {
                        content = if (it) "ON" else "OFF"
                    }
                    addClickEvent("set_skip_blank")
                }
            }

            binding.laySetting.voiceBoostSetting.let { voiceBoostBinding ->
                val voiceBoostToggle = PlayerToggleView(voiceBoostBinding)
                voiceBoostToggle.setTitle(binding.getContext().getString(R.string.voice_boost))
                voiceBoostToggle.setToggleState(PlayerSettings.isVoiceBoost)
                voiceBoostToggle.setOnToggleListener {
                    PlayerSettings.setVoiceBoost(it)
                    trackEvent {
                        addPageNames(binding.getRootPageNames())
                        addContentInfo(ContentType.EPISODE, playerPresenter.playerInfo?.episode?.getEid())
                        updateContentInfo {
                            content = if (it) "ON" else "OFF"
                        }
                        addClickEvent("set_voice_reinforcement")
                    }
                }

                // One seek callback recolors both toggles so that they stay in step with the
                // player's color.
                playerPresenter.setOnSeek { _, x ->
                    trimSilenceToggle.setActiveColor(x)
                    voiceBoostToggle.setActiveColor(x)
                }
            }
        }

    }

    /**
     * Records a sleep-timer event. For a fixed timer, the given remaining value is logged. For end
     * of episode, the time left is derived from the live player position.
     */
    private fun applySleepTimerFor(
        activity: Activity,
        playerPresenter: ClapPresenter,
        isTheEnd: Boolean,
        remaining: Int
    ) {
        trackEvent {
            addContentInfo(ContentType.EPISODE, playerPresenter.playerInfo?.episode?.getEid())
            addPageNames(activity.getPageNames())
            updatePlayInfo {
                playingTimestamp = if (isTheEnd) {
                    // For example, a duration of 600000 and a position of 450000 leave 150000 ms
                    // before toSeconds. A position past the duration is clamped to 0.
                    PlayerManager.episodePlayer.controller.position.let { progress ->
                        (progress.durationMillis - progress.curPosMillis).coerceAtLeast(0L).toSeconds().toInt()
                    }
                } else {
                    remaining
                }
            }

            // Only end-of-episode timers carry the "to_the_end" content, which lets analytics tell
            // them apart from fixed timers.
            if (isTheEnd) {
                updateContentInfo {
                    content = "to_the_end"
                }
            }
            addClickEvent("set_sleep_timer")
        }
    }

    /**
     * The toggles are bound first, then the listeners, then the seek callback. The same panel
     * instance backs both the presenter and the PlayerView argument.
     */
    fun bind(binding: PlayerBinding, playerPresenter: ClapPresenter) {
        binding.laySetting.root.markAsSettingHost()

        val setting = PlayerSettingPanel(binding)
        val settingsPresenter = PlaySettingsPresenter(setting)
        bindSilenceAndBoost(binding, playerPresenter)
        bindListeners(binding, settingsPresenter, playerPresenter, setting)
        bindSpeedCallback(playerPresenter, setting)
    }
}
