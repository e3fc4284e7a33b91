/*
 * Callback that receives each episode bound to a card; EpisodeLabelPresenter implements it.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeWrapperListener {

    fun bindEpisode(episode: EpisodeWrapper)
}
