/*
 * Turns a RemoteItem into calls on a DetailView and handles the row's click. bindData stores the
 * item and, for a Deposit or an Order, pushes title, icon, signed amount and date through
 * bindHeader and bindAmount. openTarget later reads the stored item and routes to the page of an
 * Order's last podcast or episode. bindData must run before openTarget, which does nothing while
 * no Order is stored.
 */
package io.belvinor.android.podcast.app.item.transaction.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.item.transaction.contract.DetailPresenter
import io.belvinor.android.podcast.app.item.transaction.contract.DetailView
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.model.getMiddleImageUrl
import io.belvinor.android.podcast.model.getPodcastImageUrl
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.model.Deposit
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Order
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.text.formatYuan
import io.belvinor.android.podcast.utils.format.getColor
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.time.formatRelativeTime

class DetailPresenterImpl(page: DetailView) : DetailPresenter {

    private val view = page

    /**
     * Last item passed to bindData; null until then, so openTarget does nothing before binding.
     */
    private var data: RemoteItem? = null

    private fun bindHeader(
        title: String?,
        icon: Any?,
        background: Int?,
        usePlaceholder: Boolean
    ) {
        view.setTitle(title)
        view.setIcon(icon, background, usePlaceholder)
    }

    /**
     * Deposits pass true, which gives the positive symbol in soft orange; orders pass false, which
     * gives the negative symbol in very dark violet.
     */
    private fun bindAmount(isPositive: Boolean, amount: String, date: String?) {
        view.setAmount(
            getString(if (isPositive) R.string.positive else R.string.negative),
            amount,
            getColor(if (isPositive) R.color.soft_orange else R.color.c_very_dark_violet)
        )
        view.setDate(date)
    }

    override fun openTarget() {
        (data as? Order)?.items?.lastOrNull()?.target?.let {
            // A missing pid or eid returns from openTarget, and a null URL from the builder opens
            // nothing; other target types are ignored.
            when (it) {
                is Podcast -> podcastUrl(it.pid ?: return)?.let { url -> view.openLink(url) }
                is Episode -> shownotesUrl(it.eid ?: return)?.let { url -> view.openLink(url) }
            }
        }
    }

    override fun bindData(data: RemoteItem) {
        this.data = data

        if (data is Deposit) {
            bindHeader(
                getString(R.string.recharge),
                R.drawable.ic_order_list_charge_icon,
                R.drawable.bg_transaction_recharge_item, usePlaceholder = false
            )
            bindAmount(true, data.amount.formatYuan(), data.createdAt?.formatRelativeTime())
        } else if (data is Order) {
            // With no items or a null target nothing is bound, so the views keep what they showed
            // before; any other RemoteItem type is stored but not bound.
            data.items.lastOrNull()?.target?.let {
                var title: String? = null
                var icon: String? = null

                when (it) {
                    is Podcast -> {
                        title = it.title
                        icon = it.getMiddleImageUrl()
                    }
                    is Episode -> {
                        title = it.title
                        icon = it.getPodcastImageUrl()
                    }
                }
                // A null background makes the view clear any recharge background, and orders ask
                // for a placeholder under their remote image.
                bindHeader(title, icon, null, usePlaceholder = true)
                bindAmount(false, data.amount.formatYuan(), data.createdAt?.formatRelativeTime())
            }
        }
    }
}
