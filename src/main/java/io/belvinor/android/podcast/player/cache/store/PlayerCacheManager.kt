package io.belvinor.android.podcast.player.cache.store

import android.content.Context
import io.belvinor.android.podcast.player.exoplayer.FirstFrameCacheHolder

/**
 * The cache of preloaded episode beginnings in the play process; downloads are not touched.
 */
object PlayerCacheManager {

    fun clear(context: Context) {
        val cache = FirstFrameCacheHolder.getFirstFrameCacheSource(context)
        for (key in cache.keys) {
            cache.removeResource(key)
        }
    }
}
