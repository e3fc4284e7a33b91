package io.belvinor.android.podcast.app.player.contract2

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlayerView {

  fun showPlayer()

  fun hidePlayer()

  fun showEpisode(episode: EpisodeWrapper)

  fun setProgress(remainSec: Long)

  fun resetProgress()

  fun setLiked(liked: Boolean)

  fun setPlaying(playing: Boolean)
}
