/*
 * Binds one podcast list row: detail and anchors presenters are created once per holder from the
 * same row binding and fed the current wrapper on each bind.
 */
package io.belvinor.android.podcast.app.listpage.podcast.view.anchors

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderNormalPodcastBinding
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.subscribe.view.DetailViewBinder
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class AnchorsViewHolder(
  binding: ViewHolderNormalPodcastBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

  private val podcastBinder =
    DetailViewBinder().createPresenter(binding)
  private val anchorsBinder =
    PodcastAnchorPresenterFactory().createPresenter(binding.layAnchors)

  override fun bind(data: Any) {
    (data as? PodcastWrapper)?.let {
      podcastBinder.update(it)
      anchorsBinder.update(it.podcast, true)
    }
  }
}
