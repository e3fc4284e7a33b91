/*
 * List row for horizontal recommended pickers: a presenter built once from the binding and
 * onCloseClick handles display and closing, and bind() passes it only RecomPickersItem data.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DiscoverHoriRecomPickersBinding
import io.belvinor.android.podcast.app.picker.contract.PickerPresenter
import io.belvinor.android.podcast.app.picker.ui.PickerBinder
import io.belvinor.android.podcast.app.episodelist.item.RecomPickersItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class ClosableViewHolder(
    binding: DiscoverHoriRecomPickersBinding,
    onCloseClick: (RecomPickersItem) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val delegate: PickerPresenter = PickerBinder().createPresenter(binding, onCloseClick)

    override fun bind(data: Any) {
        // Data of any other type is ignored, so the row keeps showing whatever it showed before.
        if (data is RecomPickersItem) {
            delegate.bind(data)
        }
    }
}
