/*
 * Keeps two option maps keyed by cacheId. One holds user requests, which are removed once
 * consumed. The other is rebuilt from downloader infos. findCacheOption prefers the user entry and
 * reports true only for it.
 */
package io.belvinor.android.podcast.app.cache

import io.belvinor.android.podcast.player.contract.CacheItemInfo
import io.belvinor.android.podcast.player.contract.CacheOption

class CacheOptionRegistry {

    private val userCacheOptions: HashMap<String, CacheOption> = HashMap()
    private val cachedOptions: HashMap<String, CacheOption> = HashMap()

    fun putCacheOption(cacheId: String, cacheOption: CacheOption) {
        userCacheOptions[cacheId] = cacheOption
    }

    fun findCacheOption(cacheId: String): Pair<CacheOption?, Boolean> {
        val userOption = userCacheOptions[cacheId]
        return if (userOption == null) {
            cachedOptions[cacheId] to false
        } else {
            userOption to true
        }
    }

    fun removeCacheOption(cacheId: String) {
        userCacheOptions.remove(cacheId)
    }

    /**
     * Throws ClassCastException if cache is not a List. Entries that are not CacheItemInfo, or
     * that have no option, are skipped, and the previous map is cleared first.
     */
    fun refreshFromInfos(cache: Any) {
        cachedOptions.clear()
        (cache as List<*>).forEach {
            if (it is CacheItemInfo) {
                val option = it.cacheOption ?: return@forEach
                cachedOptions[it.id] = option
            }
        }
    }
}
