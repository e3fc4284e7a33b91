/*
 * Contract for a square episode presenter: it is bound with an episode and a position, then reacts
 * to play, item and podcast clicks.
 */
package io.belvinor.android.podcast.app.square.page.view

import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper

interface SquareEpisodeView {
    fun bind(squareEpi: EpisodeExtraWrapper, position: Int)

    fun onPlayClick()

    fun onItemClick()

    fun onPodcastClick()
}
