/*
 * Status contract: bind an episode, then refreshIcon redraws the icon from it.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeStatusView {

    fun refreshIcon()

    fun bindEpisode(episode: EpisodeWrapper)
}
