/*
 * Contract for controlling a list's refreshing indicator, load-more, item count, reset and
 * visibility.
 */
package io.belvinor.android.podcast.app.search.view

interface RefreshStateView {

    fun setRefreshing(refreshing: Boolean)

    fun setLoadMoreEnabled(enabled: Boolean)

    fun setCount(count: Int)

    fun reset()

    fun changeVisible(visible: Boolean)
}
