/*
 * Holds an item's total, pid, sort and filter flags and selected index. Equality and hashCode go
 * only by id, while contentHash covers every field, so two instances with the same id count as
 * equal yet can differ in contentHash. selectIndex is the only var, so changing it alters
 * contentHash but not equality.
 */
package io.belvinor.android.podcast.app.subscribeguide

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

data class PodEpiTitleData(
    val total: Int = 0,
    val pid: String? = null,
    val isSortButtonEnable: Boolean = true,
    val shouldShowFilterLabels: Boolean = false,
    var selectIndex: Int = 0
) : Identifiable {

    // Hash over all fields, unlike hashCode() which only uses the id
    override fun contentHash(): Int {
        // Example: total 2, pid null, sort true, filter false, selectIndex 0 gives 2, 62,
        // 62*31+1231 = 3153, 3153*31+1237 = 98980, then 98980*31 = 3068380; larger values wrap
        // silently as Int.
        var result = total
        result = result * 31 + (pid?.hashCode() ?: 0)
        result = result * 31 + isSortButtonEnable.hashCode()
        result = result * 31 + shouldShowFilterLabels.hashCode()
        result = result * 31 + selectIndex
        return result
    }

    // Two items are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (PodEpiTitleData::class.java != other?.javaClass) return false
        other as PodEpiTitleData
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
