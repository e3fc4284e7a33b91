/*
 * Contract for anything that receives an episode to display.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeBinder {
    fun bindEpisode(episode: EpisodeWrapper)
}
