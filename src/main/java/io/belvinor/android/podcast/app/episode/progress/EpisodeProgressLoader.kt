/*
 * Reads the stored play position and duration for an episode by id and returns them as a pair. The
 * episode comes from the local cache, and its media URL keys the progress cache, with the player's
 * current episode preferred when it equals the cached one. Failures become zeros.
 */
package io.belvinor.android.podcast.app.episode.progress

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.getMediaUrl
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.time.toMillis
import io.reactivex.Single

object EpisodeProgressLoader {
    private val epiApi = EpisodeCache<Episode>(EpisodeMapper())

    fun getProgress(eid: String): Single<Pair<Long, Long>> {
        return epiApi.getEpisode(eid)
            .wrapEpisode()
            .flatMap { epi ->
                loadProgress(epi)
            }
            .onErrorReturn {
                // Covers a failed cache lookup, since loadProgress handles its own failures.
                0L to 0L
            }
    }

    private fun loadProgress(epi: EpisodeWrapper): Single<Pair<Long, Long>> {
        // Prefer the player's instance when it holds the same episode
        val url = (PlayerManager.episodePlayer.currentEpisode().takeIf { it == epi } ?: epi)
            .getMediaUrl()
        return (url?.let { PlayProgressCache.observeProgress(it) }
            ?: Single.error<Pair<Long, Long>>(IllegalArgumentException("can't get url of episode")))
            .onErrorReturn {
                // This zero pair still goes through the map below, so the duration falls back to
                // the episode's own length.
                0L to 0L
            }
            .map { posDur ->
                val pos = posDur.first
                val dur = posDur.second

                // A stored duration of zero or less is replaced: with pos 30000, dur 0 and
                // durationSec 600, the result is 30000 and 600 seconds in milliseconds.
                pos to (dur.takeIf { it > 0 } ?: epi.raw.durationSec.toMillis())
            }
    }
}
