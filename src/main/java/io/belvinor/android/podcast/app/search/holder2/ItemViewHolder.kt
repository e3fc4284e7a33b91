/*
 * Shows a text search suggestion: a SuggestionPresenter built once from the layout binding and the
 * HistoryView receives each SuggestionWrapper passed to bind.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.AutoCompleteSearchHolderBinding
import io.belvinor.android.podcast.app.search.suggest.contract.SuggestionPresenter
import io.belvinor.android.podcast.app.search.suggest.view.SuggestionFactory
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.model.wrapper.model.SuggestionWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class ItemViewHolder(
    private val binding: AutoCompleteSearchHolderBinding,
    searchCommonPresenter: HistoryView
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * The HistoryView is only handed to the factory here; the holder keeps no reference of its
     * own.
     */
    private val delegate: SuggestionPresenter = SuggestionFactory().create(
        binding, searchCommonPresenter
    )

    /**
     * Other data types are dropped silently.
     */
    override fun bind(data: Any) {
        (data as? SuggestionWrapper)?.let { delegate.bindSuggestion(it) }
    }
}
