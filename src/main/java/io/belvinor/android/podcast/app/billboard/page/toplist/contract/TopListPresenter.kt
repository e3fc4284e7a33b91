package io.belvinor.android.podcast.app.billboard.page.toplist.contract

/**
 * Receives page events from the view: path, position, scroll, refresh and selection.
 */
interface TopListPresenter {
    fun onPathChanged(path: String)
    fun onPositionChanged(position: Int)
    fun onScroll(dy: Int)
    fun onRefresh()
    fun onItemSelected(position: Int)
}
