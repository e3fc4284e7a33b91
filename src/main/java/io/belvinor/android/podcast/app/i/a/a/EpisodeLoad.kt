/*
 * Turns an episode id string into an EpisodeWrapper, either as a Single or through a callback.
 */
package io.belvinor.android.podcast.app.i.a.a

import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.model.Episode
import io.reactivex.Single

/**
 * One shared cache instance serves all lookups in this file and maps through EpisodeMapper.
 */
private val epiApi = EpisodeCache<Episode>(EpisodeMapper())

// Reads the episode locally and falls back to the remote API on failure
fun String.episodeById(): Single<EpisodeWrapper> =
    epiApi.getEpisode(this)
        .onErrorResumeNext(EpisodeApi.get(this))
        .wrapEpisode()

/**
 * Subscribes at once; block runs only on success, so failures never reach it.
 */
fun String.observeEpisode(block: (EpisodeWrapper) -> Unit) {
    episodeById()
        .doOnSuccess { block(it) }
        .subscribe()
}
