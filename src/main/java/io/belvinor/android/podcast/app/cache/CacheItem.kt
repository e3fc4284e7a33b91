/*
 * Represents one episode that can be downloaded, with its cache id, resolved URL, byte length and
 * optional user cache option.
 */
package io.belvinor.android.podcast.app.cache

import io.belvinor.android.podcast.player.contract.CacheOption

class CacheItem(
    val eid: String,
    val cacheId: String,
    val url: String,
    var lengthBytes: Long,
    val title: String?,
    val cacheOption: CacheOption?,
    var isNewFromUser: Boolean
) {

    val eidField: String
        get() = eid

    val urlField: String
        get() = url

    val lengthField: Long
        get() = lengthBytes

    val titleField: String?
        get() = title

    /**
     * Compares eid, cacheId, url, cacheOption and isNewFromUser; lengthBytes and title are left
     * out here and in hashCode, so a size update on lengthBytes does not change the item's
     * equality or hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheItem

        if (eid != other.eid) return false
        if (cacheId != other.cacheId) return false
        if (url != other.url) return false
        if (cacheOption != other.cacheOption) return false
        if (isNewFromUser != other.isNewFromUser) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + cacheId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (cacheOption?.hashCode() ?: 0)
        result = 31 * result + isNewFromUser.hashCode()
        return result
    }

    override fun toString(): String {
        return "CacheItem(eid='$eid', cacheId='$cacheId', url='$url', lengthBytes=$lengthBytes, title=$title, cacheOption=$cacheOption, isNewFromUser=$isNewFromUser)"
    }

    /**
     * An item with an empty URL or an unknown or zero size, for example lengthBytes 0, is not
     * downloadable and is filtered out before it can join the download queue.
     */
    val isDownloadable: Boolean
        get() = url.isNotEmpty() && lengthBytes > 0
}
