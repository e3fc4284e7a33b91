/*
 * Holds one shared episode cache and one podcast cache, each built with its own mapper, and
 * observeUpdates registers listeners so that every list the dispatcher delivers is saved into the
 * matching cache.
 */
package io.belvinor.android.podcast.model.cache

import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.database.episode.PodcastCache
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.mapper.PodcastMapper
import io.belvinor.android.podcast.remote.feed.ListDispatcher
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast

internal object FeedCache {

    @JvmStatic
    val episodeCache = EpisodeCache<Episode>(EpisodeMapper())

    @JvmStatic
    val podcastCache = PodcastCache<Podcast>(PodcastMapper())

    // 列表数据下发时写入对应缓存
    fun observeUpdates() {
        ListDispatcher.addEpisodeListener { episodeCache.saveEpisodes(it).subscribe() }
        ListDispatcher.addPodcastListener { podcastCache.savePodcasts(it).subscribe() }
    }
}
