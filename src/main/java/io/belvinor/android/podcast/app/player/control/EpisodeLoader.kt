/*
 * Loads one episode in a fire-and-forget call, and only when SelectionManager reports that it is
 * not yet selected. The episode is read from the local EpisodeCache first, and the remote
 * EpisodeApi is used if that read fails. The wrapped result is then handed back to
 * SelectionManager.notifyEpisode.
 */
package io.belvinor.android.podcast.app.player.control

import io.reactivex.Single
import io.reactivex.SingleSource
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.model.Episode

/**
 * 一次性拉单集
 */
object EpisodeLoader {
    /**
     * The cache and its EpisodeMapper are built on first use and reused by every later load.
     */
    private val apiLazy: EpisodeCache<Episode> by lazy {
        EpisodeCache(EpisodeMapper())
    }
    private val api: EpisodeCache<Episode>
        get() = apiLazy

    /**
     * Any error from the cache read switches to the remote API, and both paths are converted by
     * wrapEpisode.
     */
    private fun fetchEpisode(eid: String): Single<EpisodeWrapper> = api.getEpisode(eid)
        .onErrorResumeNext(EpisodeApi.get(eid))
        .wrapEpisode()

    private fun Boolean.isFalse(): Boolean = !this

    private fun fetchWhenReady(eid: String, it: Boolean): SingleSource<EpisodeWrapper> = fetchEpisode(eid)

    private fun saveEpisode(wrapper: EpisodeWrapper) {
        SelectionManager.notifyEpisode(wrapper)
    }

    /**
     * The filter turns the selection check into an empty result when the episode is already
     * selected, so nothing is fetched or notified in that case.
     */
    fun loadEpisode(eid: String) {
        SelectionManager
            .isEpisodeSelected(eid)
            .filter { it.isFalse() }
            .flatMapSingle { fetchWhenReady(eid, it) }
            .doOnSuccess { saveEpisode(it) }
            .subscribe()
    }
}
