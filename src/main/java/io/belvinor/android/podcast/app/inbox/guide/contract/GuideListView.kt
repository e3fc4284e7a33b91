/*
 * Calls the guide presenter makes on its list screen: row refresh, visibility, loading and
 * teardown.
 */
package io.belvinor.android.podcast.app.inbox.guide.contract

interface GuideListView {

    fun refreshItem(position: Int)

    fun changeVisible(visible: Boolean)

    fun onDestroy(action: () -> Unit)

    fun showLoading()

    fun hideLoadingIndicator()
}
