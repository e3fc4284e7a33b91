/*
 * Each holder builds one presenter when it is created. On bind, it forwards only
 * EpisodeExtraWrapper data, together with the holder's current adapter position, and silently
 * ignores any other data type.
 */
package io.belvinor.android.podcast.app.episode.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderSquareEpisodeBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(binding: ViewHolderSquareEpisodeBinding, needScrollToCur: (Int) -> Boolean) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter = PresenterFactory().createPresenter(binding, needScrollToCur)

    override fun bind(data: Any) {
        (data as? EpisodeExtraWrapper)?.let {
            presenter.bind(it, adapterPosition)
        }
    }
}
