package io.belvinor.android.podcast.player.cache.store

import android.content.Context
import io.belvinor.android.podcast.player.exoplayer.CacheHolder

/**
 * The storage of recently played audio in the play process.
 */
object PlayerStorageManager {

    fun clear(context: Context) {
        CacheHolder.releaseCache(context)
    }
}
