package io.belvinor.android.podcast.app.notice.view

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * The list and the pull-to-refresh layout that a notice list is set up on.
 */
data class NoticeViews(
    val listView: RecyclerView,
    val refreshLayout: RefreshLayout
)
