/*
 * Binds one row of a multi-select episode list. The edit icon is wired to the optional
 * ItemTouchHelper through setTouchRecycle. An EpisodeFlagView is built from the binding and the
 * selection view, and it renders each episode bound to the row.
 */
package io.belvinor.android.podcast.app.playlist.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeMultiChoiceBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeFlagView
import io.belvinor.android.podcast.app.episode.ui.EpisodeSelectFactory
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistSelectionView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.setTouchRecycle

class EditableEpisodeHolder(
    binding: ViewHolderEpisodeMultiChoiceBinding,
    touchHelper: ItemTouchHelper?,
    selectPresenter: PlaylistSelectionView
) : RecyclerView.ViewHolder(
    binding.root
),
    ItemBinder {

    private val itemPresenter: EpisodeFlagView

    init {
        binding.editIcon.setTouchRecycle(touchHelper, this)
        // The presenter is created once per holder and reused for every episode later bound to
        // this row.
        itemPresenter = EpisodeSelectFactory().createPresenter(
            binding,
            selectPresenter
        )
    }

    override fun bind(data: Any) {
        // Anything other than an EpisodeWrapper is ignored, and the row keeps showing whatever was
        // last bound to it.
        val episode = data as? EpisodeWrapper ?: return

        itemPresenter.bindEpisode(episode)
    }
}
