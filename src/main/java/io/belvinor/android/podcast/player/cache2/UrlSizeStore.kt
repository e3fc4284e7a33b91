/*
 * Keeps a process-wide map from URL to content length in bytes, which CacheManager fills from each
 * snapshot. Every registered listener is called on each put, even when the stored length is
 * unchanged.
 */
package io.belvinor.android.podcast.player.cache2

object UrlSizeStore {

    private val sizes = mutableMapOf<String, Long>()

    private val listeners = mutableSetOf<(String, Long) -> Unit>()

    fun addListener(listener: (String, Long) -> Unit): () -> Unit {
        listeners += listener
        return { listeners -= listener }
    }

    fun getLength(url: String): Long? {
        return sizes[url]
    }

    private fun notifyListeners(url: String, length: Long) {
        listeners.toList().forEach { it(url, length) }
    }

    fun putLength(url: String, length: Long) {
        sizes[url] = length
        notifyListeners(url, length)
    }
}
