package io.belvinor.android.podcast.app.playerpage.contract

import io.belvinor.android.podcast.app.playback.control.SpeedView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Adds sleep-timer display to the speed controls of SpeedView.
 */
interface SleepTimerView : SpeedView {

  fun showSleepTimer()

  fun dismiss()

  fun setProgress(progress: Float)

  fun setSubscribed(subscribed: Boolean)

  fun setRemaining(remaining: Long)

  fun bindSleepEpisode(episode: EpisodeWrapper)
}
