package io.belvinor.android.podcast.app.episodeupdate.api

import h.b.m_2
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeUpdateSource {

    val episode: EpisodeWrapper?

    fun observeEpisode(): m_2<EpisodeWrapper>

    fun observeRefresh(): m_2<EpisodeWrapper>

    /**
     * fetch defaults to false, so callers that omit it only replace the held episode.
     */
    fun update(wrapper: EpisodeWrapper, fetch: Boolean = false)
}
