/*
 * Binds one transaction list row. The holder builds a DetailPresenter from the row binding once,
 * and each bind call passes the data to it when the data is a RemoteItem.
 */
package io.belvinor.android.podcast.app.pay.transaction.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.TransactionItemBinding
import io.belvinor.android.podcast.app.item.transaction.contract.DetailPresenter
import io.belvinor.android.podcast.app.item.transaction.view.DetailBinder
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class TransactionViewHolder(binding: TransactionItemBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * The presenter is created once per holder, so a recycled row reuses the same presenter and
     * views.
     */
    private val presenter: DetailPresenter = DetailBinder()
        .create(binding)

    /**
     * Data of any other type is ignored, so the row keeps whatever content it showed before.
     */
    override fun bind(data: Any) {
        (data as? RemoteItem)?.let { presenter.bindData(it) }
    }
}
