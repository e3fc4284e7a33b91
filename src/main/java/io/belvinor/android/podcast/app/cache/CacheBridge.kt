/*
 * Declares the caching operations: caching one URL with an option, caching a list of episodes, and
 * clearing everything.
 */
package io.belvinor.android.podcast.app.cache

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.contract.CacheOption

interface CacheBridge {

  fun cacheUrl(url: String, cacheOption: CacheOption)

  fun cacheEpisodes(episodes: List<EpisodeWrapper>)

  fun clearCache()
}
