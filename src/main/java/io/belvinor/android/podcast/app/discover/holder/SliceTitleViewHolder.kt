package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverNewbieGuideBinding
import io.belvinor.android.podcast.app.episodelist.item.UserInterestItem
import io.belvinor.android.podcast.app.interest.contract.InterestPresenter
import io.belvinor.android.podcast.app.interest.select.InterestSectionBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

/**
 * The interest picker row on discover. onDismiss runs when the row is closed or confirmed.
 */
class SliceTitleViewHolder(
    binding: ViewHolderDiscoverNewbieGuideBinding,
    onDismiss: () -> Unit
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter: InterestPresenter = InterestSectionBuilder(onDismiss).bind(binding)

    override fun bind(item: Any) {
        (item as? UserInterestItem)?.let { presenter.bind(it.data) }
    }
}
