/*
 * Forwards visibility and refresh calls to a GuideView presenter that bind creates from an
 * InboxPageConstructor. Refresh calls made before bind are dropped, but the last visibility value
 * is stored and replayed to the presenter that bind creates.
 */
package io.belvinor.android.podcast.app.episodeinbox

import io.belvinor.android.podcast.app.binding.SubscribeRefreshBinding
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.InboxPageConstructor
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView

class InboxDelegate {

    /**
     * Null until bind runs; each later bind replaces it with a new presenter.
     */
    private var presenter: GuideView? = null

    // Remembered so that a presenter bound later gets the current state
    private var visible: Boolean? = null

    fun setVisible(visible: Boolean) {
        this.visible = visible
        presenter?.showRefreshing(visible)
    }

    fun refresh() {
        presenter?.hideLoading()
    }

    fun bind(binding: SubscribeRefreshBinding) {
        InboxPageConstructor()
            .bind(binding)
            .also {
                // Replays only if setVisible has been called; a null value means nothing is sent.
                visible?.run {
                    it.showRefreshing(this)
                }
            }
            .also { presenter = it }
    }
}
