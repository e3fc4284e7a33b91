/*
 * Binds an EpisodeWrapper into the normal episode row by delegating to an EpisodeViewBinder built
 * once per holder over a ConfigurableEpisodeHolder that wraps the same binding.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeTitleMode
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.ConfigurableEpisodeHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeViewHolder(
    binding: EpisodeNormalHolderBinding,
    hostPresenter: EpisodeProgressSource
) :
    ItemBinder, RecyclerView.ViewHolder(binding.root) {

    /**
     * This binder is created once and reused on every bind. The trailing block sets actionType to
     * POD_TITLE, and the host presenter is passed through unchanged.
     */
    private val presenter = EpisodeViewBinder(
        ConfigurableEpisodeHolder(binding),
        hostPresenter
    ) { actionType = EpisodeTitleMode.POD_TITLE }

    override fun bind(data: Any) {
        // Any other data type is ignored, so the row keeps whatever it last showed.
        if (data is EpisodeWrapper) {
            presenter.bindEpisode(data)
        }
    }
}
