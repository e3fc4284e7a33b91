/*
 * Binds mileage list rows by handing each item to a cover presenter built from the row binding and
 * the host's view-state provider.
 */
package io.belvinor.android.podcast.app.listentime.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.MileageBinding
import io.belvinor.android.podcast.app.cover.CoverPresenterFactory
import io.belvinor.android.podcast.app.mileage.contract2.ViewStateProvider
import io.belvinor.android.podcast.model.MileageWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

internal class PodcastItemHolder(
    binding: MileageBinding,
    hostPresenter: ViewStateProvider
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val cardBinder = CoverPresenterFactory().createPresenter(binding, hostPresenter)

    override fun bind(data: Any) {
        // Data that is not a MileageWrapper is dropped silently, so the row keeps whatever it
        // showed before. The current adapterPosition is passed to the presenter together with the
        // item.
        val w = (data as? MileageWrapper) ?: return
        cardBinder.onItemChanged(w, adapterPosition)
    }
}
