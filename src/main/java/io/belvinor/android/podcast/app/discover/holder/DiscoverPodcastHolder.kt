/*
 * Shows one recommended podcast collection as a row: a sliced title and description above a
 * horizontal list of podcast cards. The inner list and its adapter are built once, when the holder
 * is constructed, and a recycled holder reuses them for each section it is bound to. bind accepts
 * only a DisRecomPodCollItem. It copies the section's title and description onto every podcast in
 * the collection, then replaces the whole inner list with those podcasts.
 */
package io.belvinor.android.podcast.app.discover.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodcastListItemBinding
import io.belvinor.android.podcast.app.binding.VhDiscoverPodcastBinding
import io.belvinor.android.podcast.app.episodelist.item.DisRecomPodCollItem
import io.belvinor.android.podcast.remote.model.DisRecomPod
import io.belvinor.android.podcast.utils.view.activity.inflate as inflateView
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvMakeResult
import io.belvinor.android.podcast.utils.view.adapter.builder.rv
import io.belvinor.android.podcast.utils.view.inflater

class DiscoverPodcastHolder(parent: ViewGroup) :
  RecyclerView.ViewHolder(parent.inflateView(R.layout.view_holder_discover_podcast_list, parent, false)),
  ItemBinder {

  private val binding = PodcastListItemBinding.bind(itemView)

  private var section: DisRecomPodCollItem? = null

  /**
   * Each card in the inner list is a PodcastCardViewHolder, and stable ids are switched on. The
   * model's title getter reads the podcast's pid, which is null for an item whose podcast is null.
   */
  private val podcastAdapter: RvMakeResult<DisRecomPod> = binding.podcastList.rv {
    model {
      setTitleGetter { it.podcast?.pid }
    }
    vh {
      enableStableIds()
      setFirstFactory { p -> PodcastCardViewHolder(VhDiscoverPodcastBinding.inflate(p.inflater, p, false)) }
    }
    rv { setHorizontal() }
  }

  init {
    binding.root.bindMarkRead(binding.podcastList)
  }

  override fun bind(data: Any) {
    // Skips rebinding when the same section instance is bound again.
    (data as? DisRecomPodCollItem)?.let {
      // This is an identity check, not an equality check, so a new object with equal contents
      // still causes a full rebind.
      if (it !== section) it else null
    }?.let { s ->
      section = s
      TitleSlicer.bindTitle(
        s.collection.title.orEmpty(),
        s.collection.description,
        s.collection.lightBlueEndIndex,
        binding.title,
        binding.desc
      )

      // These writes change the collection's own target objects before the list receives them, so
      // each card can read its section's title and description.
      s.collection.target.forEach {
        it.sectionDescription = s.collection.description
        it.sectionTitle = s.collection.title
      }
      podcastAdapter.model.requester.replaceAll(s.collection.target)
    }
  }
}
