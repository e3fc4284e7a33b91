/*
 * Extends SpeedView with sleep-timer members: settings display and dismissal, speed tracking,
 * pause-on-end, remaining time and episode binding.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import io.belvinor.android.podcast.app.playback.control.SpeedView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface SleepTimerView : SpeedView {

  fun showSettings()

  fun dismiss()

  fun trackSpeed(speed: Float)

  fun setPauseOnEnd(pauseOnEnd: Boolean)

  fun setSleepTimer(remaining: Long)

  fun bindSleepEpisode(episode: EpisodeWrapper)
}
