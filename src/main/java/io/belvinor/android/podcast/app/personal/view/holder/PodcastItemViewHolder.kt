/*
 * Binds a Podcast into an owned-podcast card through a presenter built once from
 * PodcastCardBinder, using a compact layout when the card is the only one in the list.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.OwnedPodcastBinding
import io.belvinor.android.podcast.app.podcastcard.view.PodcastCardBinder
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class PodcastItemViewHolder(
    binding: OwnedPodcastBinding,
    val itemCount: () -> Int
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val binder = PodcastCardBinder().createPresenter(binding)

    override fun bind(data: Any) {
        if (data is Podcast) {
            // Compact only at position 0 when the itemCount lambda reports exactly one item. With
            // two items, neither card is compact.
            binder.bind(data, compact = adapterPosition == 0 && itemCount() == 1)
        }
    }
}
