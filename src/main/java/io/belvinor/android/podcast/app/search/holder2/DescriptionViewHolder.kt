/*
 * Shows a podcast search result with its description and anchors. Two presenters are built once
 * from the same layout binding, one for title and description and one for the anchor area, and
 * each bind sends the PodcastWrapper to both.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderNormalPodcastBinding
import io.belvinor.android.podcast.app.podcastanchor.listener.PodcastUpdateListener
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.player.contract.HighlightController
import io.belvinor.android.podcast.app.subscribe.view.DetailViewBinder
import io.belvinor.android.podcast.app.search.view.HighlightProvider
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class DescriptionViewHolder(
    binding: ViewHolderNormalPodcastBinding,
    private val highlightWordModel: HighlightProvider
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * apply runs before createPresenter, so the description is already visible and the title set
     * to size 15 when the presenter receives the binding.
     */
    private val descriptionDelegate: HighlightController = DetailViewBinder().apply {
        binding.stvDescription.isVisible = true
        binding.stvTitle.textSize = 15f
    }.createPresenter(binding)
    private val anchorDelegate: PodcastUpdateListener = PodcastAnchorPresenterFactory()
        .createPresenter(binding.layAnchors)

    override fun bind(data: Any) {
        (data as? PodcastWrapper)?.let {
            // The highlight word is read on every bind, so rows rebound after the query changes
            // pick up the new word.
            descriptionDelegate.update(it, highlightWordModel.getHighlightWord())
            anchorDelegate.update(it.podcast, true)
        }
    }
}
