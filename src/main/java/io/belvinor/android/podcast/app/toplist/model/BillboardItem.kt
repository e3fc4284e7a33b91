package io.belvinor.android.podcast.app.toplist.model

import androidx.annotation.Keep

/**
 * One top-list tab: its id, category and title. Passed between pages as JSON (the "tabList"
 * parameter of the top-list link).
 */
@Keep
data class BillboardItem(
    val id: String,
    val category: String,
    val title: String
)

/** The repository's name for a [BillboardItem]. */
typealias TopListInfo = BillboardItem
