/*
 * Declares the player view the presenter drives: episode, remaining progress, play and empty
 * states, clicks and full refreshes.
 */
package io.belvinor.android.podcast.app.player.contract2

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlayerView {

  fun requestFullUpdate()

  fun bindClicks()

  fun showEpisode(episode: EpisodeWrapper)

  fun setProgress(remainSec: Long)

  fun drawBackground()

  fun setPlaying(playing: Boolean)

  fun setEmpty(empty: Boolean)
}
