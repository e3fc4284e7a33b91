/*
 * Declares one operation that caches a first frame for url at path.
 */
package network.service.api

interface FfDownloaderService {
    fun cacheFirstFrame(url: String, path: String)
}
