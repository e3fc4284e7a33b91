/*
 * Turns an episode into a Single that yields a playable URL string. The branch is picked in order:
 * non-private media use the enclosure URL, paid unowned episodes use the trial segment, and other
 * private media read the cached URL by key, falling back on a repository fetch. Each missing input
 * ends the Single with an IllegalArgumentException instead of throwing.
 */
package io.belvinor.android.podcast.app.player.episode

import io.reactivex.Single
import io.reactivex.SingleSource
import io.belvinor.android.podcast.database.playmedia.PlayMediaCache
import io.belvinor.android.podcast.model.getEnclosureUrl
import io.belvinor.android.podcast.model.isPaidUnowned
import io.belvinor.android.podcast.model.trialSegment
import io.belvinor.android.podcast.model.updateKey
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.PlayMediaRepo
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.media.PlayMedia
import io.belvinor.android.podcast.utils.rx.toSingle

object PlayUrlResolver {

    fun resolvePlayUrl(episodeWrapper: EpisodeWrapper, isAuto: Boolean = false): Single<String> {
        val episode = episodeWrapper.raw
        return resolveEpisodeUrl(episode, isAuto)
    }

    fun resolveEpisodeUrl(episode: Episode, isAuto: Boolean): Single<String> {
        val urlUrl: Single<String> = when {
            // An empty enclosure URL is treated the same as a missing one, so both fail.
            !episode.isPrivateMedia -> {
                episode.enclosure?.url
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { Single.just(it) }
                    ?: Single.error(IllegalArgumentException("url is null eid=" + episode.eid))
            }

            episode.isPaidUnowned -> {
                episode.trialSegment
                    ?.toSingle()
                    ?: Single.error(IllegalArgumentException("trial url is null eid=" + episode.eid))
            }

            else -> {
                val key = episode.key
                val eid = episode.eid

                // Both values are needed: the key for the cache lookup, the eid for the fallback
                // fetch.
                if (key != null && eid != null) {
                    PlayMediaCache.getMediaUrl(key)
                        .onErrorResumeNext {
                            // Any error from the cache lookup, a miss included, switches to
                            // fetching by eid, with isAuto passed to the repository unchanged.
                            fetchMediaForEpisode(eid, isAuto, episode, it)
                        }
                } else {
                    Single.error(
                        IllegalArgumentException(
                            "Invalid episodeWrapper eid or key is empty! key=" + episode.key + "eid=" + episode.eid
                        )
                    )
                }
            }
        }

        return urlUrl
    }

    // Used when the cached lookup fails: fetches the media again, stores its key and caches it
    private fun fetchMediaForEpisode(
        eid: String,
        isAuto: Boolean,
        episode: Episode,
        throwable: Throwable
    ): SingleSource<String> {
        // doOnSuccess runs before map, so the episode key is updated and the cache write started
        // before the URL reaches subscribers. A null key or url throws inside these operators and
        // ends the Single with an error.
        return PlayMediaRepo.getPlayMedia(eid, isAuto)
            .doOnSuccess { playMedia ->
                saveMediaKey(episode, playMedia)
            }
            .map { playMedia ->
                extractUrl(playMedia)
            }
    }

    private fun saveMediaKey(episode: Episode, playMedia: PlayMedia) {
        val key = playMedia.key!!
        episode.updateKey(key)
        cacheMedia(playMedia)
    }

    private fun extractUrl(playMedia: PlayMedia): String =
        playMedia.url!!

    private fun cacheMedia(playMedia: PlayMedia) {
        // The save is subscribed without being awaited, so the URL is emitted whether or not
        // caching completes.
        PlayMediaCache
            .saveMedia(playMedia.key!!, playMedia.url!!, playMedia.ttl)
            .subscribe()
    }
}
