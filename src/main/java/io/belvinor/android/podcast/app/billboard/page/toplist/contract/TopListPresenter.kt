package io.belvinor.android.podcast.app.billboard.page.toplist.contract

/**
 * The top list pager the presenter drives: opening a list, page layout, indicators and scrolling.
 */
interface TopListPresenter {
    fun openUrl(url: String)
    fun setMaxItemCount(count: Int)
    fun selectPageAt(position: Int)
    fun scrollToStart()
    fun setPageCount(count: Int)
}
