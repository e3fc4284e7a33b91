/*
 * Shows a collection suggestion in search autocomplete: one CollectionSuggestPresenter, made from
 * the layout binding and the HistoryView, is created per holder and receives each
 * SearchSuggestedCollectionWrapper given to bind.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompleteCollectionBinding
import io.belvinor.android.podcast.app.search.suggest.contract.CollectionSuggestPresenter
import io.belvinor.android.podcast.app.search.suggest.view.CollectionSuggestFactory
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.model.wrapper.model.SearchSuggestedCollectionWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class WrapperViewHolder(
    binding: ViewHolderAutoCompleteCollectionBinding,
    presenter: HistoryView
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val delegate: CollectionSuggestPresenter =
        CollectionSuggestFactory().create(binding, presenter)

    /**
     * Items of any other type are ignored, and the previous content stays on screen.
     */
    override fun bind(data: Any) {
        (data as? SearchSuggestedCollectionWrapper)?.let { delegate.bindCollection(it) }
    }
}
