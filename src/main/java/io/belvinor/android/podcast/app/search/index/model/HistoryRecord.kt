/*
 * Holds one search history entry: a tag plus an optional, mutable link.
 */
package io.belvinor.android.podcast.app.search.index.model

import androidx.annotation.Keep

@Keep
data class HistoryRecord(val tag: String, var link: String? = null) {
    /**
     * Equality and hash use only the tag, so records that differ only in their link count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HistoryRecord
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
