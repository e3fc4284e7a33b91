/*
 * Discover header row that gives its view to a presenter. The presenter is started only when the
 * row is bound with a FlagItem whose flag is set. reset() discards the presenter's work, and
 * getCount() reports its selectedCount.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverHeaderBinding
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionPresenter
import io.belvinor.android.podcast.app.episodelist.Reloadable
import io.belvinor.android.podcast.app.episodelist.item.FlagItem
import io.belvinor.android.podcast.app.viewholder.header.view.HeaderPresenterFactory
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class HeaderViewHolder(binding: ViewHolderDiscoverHeaderBinding) :
    RecyclerView.ViewHolder(binding.root),
    Reloadable,
    ItemBinder {

    private val delegate: PresuppositionPresenter = HeaderPresenterFactory().createPresenter(binding)

    override fun bind(data: Any) {
        if (data is FlagItem && data.flag) {
            // Clearing the flag on the item means rebinding the same item does not call start()
            // again until something sets flag back to true.
            data.flag = false
            delegate.start()
        }
    }

    override fun reset() {
        delegate.discard()
    }

    fun getCount(): Int {
        // Read straight from the presenter on each call, so the value reflects its current
        // selection.
        return delegate.selectedCount
    }
}
