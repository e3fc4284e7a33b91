/*
 * Singleton that preloads each playback source at most once per process. preload records the
 * source, resolves its play URL asynchronously, and on success trackAndCache logs a "dev_preload"
 * event with the episode id and asks the first-frame downloader to cache that URL. The set is
 * never cleared here.
 */
package io.belvinor.android.podcast.app.preload

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.player.episode.PlayUrlResolver
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPlaybackSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

internal object PreloadManager {

    /**
     * Playback sources already handled, kept in insertion order; a source stays in the set whether
     * or not its resolve succeeds.
     */
    private val preloadedIds = LinkedHashSet<String>()

    /**
     * id is the playback source string, passed to the downloader as the cache key alongside the
     * resolved url.
     */
    private fun trackAndCache(id: String, epiWrapper: EpisodeWrapper, url: String) {
        track {
            addEventById("dev_preload")
            addContentInfo(ContentType.EPISODE, epiWrapper.getEid())
        }
        network.service.ServiceLocator.ffDownloader.cacheFirstFrame(id, url)
    }

    fun preload(epiWrapper: EpisodeWrapper) {
        // Episodes with no playback source, and sources already in the set, are skipped.
        epiWrapper.getPlaybackSource()
            ?.takeIf { it !in preloadedIds }
            ?.run {
                // Added before the resolve completes, so a second call for the same source is
                // skipped even while the first is pending or after it fails.
                preloadedIds += this
                PlayUrlResolver
                    .resolvePlayUrl(epiWrapper)
                    .doOnSuccess { trackAndCache(this, epiWrapper, it) }
                    .subscribe()
            }
    }
}
