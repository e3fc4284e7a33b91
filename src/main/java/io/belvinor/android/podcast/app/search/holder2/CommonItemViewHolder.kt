/*
 * Shows a podcast autocomplete suggestion: the constructor builds one PodcastSuggestPresenter from
 * the layout binding and the HistoryView, and each bind forwards an AutoCompletePodcastWrapper to
 * it.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderAutoCompletePodcastBinding
import io.belvinor.android.podcast.app.search.suggest.contract.PodcastSuggestPresenter
import io.belvinor.android.podcast.app.search.suggest.view.PodcastSuggestFactory
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.model.wrapper.model.AutoCompletePodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class CommonItemViewHolder(
    private val binding: ViewHolderAutoCompletePodcastBinding,
    searchCommonPresenter: HistoryView
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Created once per holder and reused across rebinds; it is public, so callers outside the
     * holder can reach it.
     */
    val delegate: PodcastSuggestPresenter = PodcastSuggestFactory().create(
        binding, searchCommonPresenter
    )

    /**
     * Any other data type is skipped without error.
     */
    override fun bind(data: Any) {
        (data as? AutoCompletePodcastWrapper)?.let {
            delegate.bindPodcast(it)
        }
    }
}
