package io.belvinor.android.podcast.app.episodeupdate.impl

import h.b.g0.c_2
import h.b.m_2
import h.b.s
import h.b.y.b_2
import io.belvinor.android.podcast.app.episodeupdate.api.EpisodeUpdateSource
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote

class EpisodeUpdateSourceImpl : EpisodeUpdateSource {

    private val episodeSubject = c_2.p0<EpisodeWrapper>()

    private val refreshSubject = c_2.p0<EpisodeWrapper>()

    override var episode: EpisodeWrapper? = null
        private set

    /**
     * Kept so the next update can drop a request started for an earlier episode.
     */
    private var pendingRequest: b_2? = null

    private fun fetchEpisode(id: String): s<EpisodeWrapper> = EpisodeRemote
        .getEpisode(id)
        .wrapEpisode()

    /**
     * The episode setter is private and this is its only writer, so episode always matches the
     * last value given to episodeSubject.
     */
    private fun setEpisode(wrapper: EpisodeWrapper) {
        episode = wrapper
        episodeSubject.e(wrapper)
    }

    /**
     * episode is read when this function is called, not each time the result is subscribed to.
     */
    override fun observeEpisode(): m_2<EpisodeWrapper> = m_2
        .a0(episode?.let { m_2.Y(it) } ?: m_2.E(), episodeSubject.T())

    override fun observeRefresh(): m_2<EpisodeWrapper> = refreshSubject.T()

    override fun update(episodeWrapper: EpisodeWrapper, fetch: Boolean) {
        // Drop any refresh still running for the previous episode
        pendingRequest?.run { if (!c()) d() }
        pendingRequest = null

        // Published before any fetch, so observers see the given wrapper at once; a fetched
        // wrapper replaces it later through setEpisode.
        setEpisode(episodeWrapper)

        if (fetch) {
            // An episode without an eid starts no request, and pendingRequest stays null.
            pendingRequest = episodeWrapper.getEid()
                ?.let {
                    fetchEpisode(it)
                        .m { refreshSubject.e(it) }
                        .m(this::setEpisode)
                        .C()
                }
        }
    }

}
