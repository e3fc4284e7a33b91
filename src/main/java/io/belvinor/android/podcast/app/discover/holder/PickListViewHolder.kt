/*
 * Shows a horizontal list of picks inside a discover row, backed by the requester of an RvBuilder
 * adapter. bind replaces that list with the item's pickers, and clicking a pick's text removes
 * that pick by id. Scrolling to the end calls refresh, which preloads episodes for the picks that
 * are on screen. selectPickById and refresh both read the same requester, so they act on whatever
 * list bind last installed.
 */
package io.belvinor.android.podcast.app.discover.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PickListBinding
import io.belvinor.android.podcast.app.binding.VhDiscoverPickBinding
import io.belvinor.android.podcast.app.episodelist.Refreshable
import io.belvinor.android.podcast.app.episodelist.item.PickListItem
import io.belvinor.android.podcast.app.preload.onScrolledToEnd
import io.belvinor.android.podcast.app.preload.preloadEpisodes
import io.belvinor.android.podcast.app.pick.like.PickViewHolder
import io.belvinor.android.podcast.app.pick.holder.LikeGuideHolder
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.decoration.getVisibleIndices
import io.belvinor.android.podcast.utils.view.inflater

class PickListViewHolder(parent: ViewGroup) :
  RecyclerView.ViewHolder(parent.inflate(R.layout.view_holder_discover_pick_list, parent, false)),
  ItemBinder,
  Refreshable {

  private val binding = PickListBinding.bind(itemView)

  /**
   * The holder and its adapter are built once per view holder, so the nested list is reused
   * whenever this row is recycled.
   */
  private val adapter = RvBuilder(PickWrapper::class.java, binding.rvPickList).apply {
    model {
      setTitleGetter { it.id }
    }
    vh {
      enableStableIds()

      setFirstFactory { parent ->
        val pickBinding = VhDiscoverPickBinding.inflate(binding.context.inflater, parent, false)
        val guideHolder = LikeGuideHolder(pickBinding)

        // The guide holder needs the pick holder, so it is handed over after creation. Clicking a
        // recycled pick is removed from the stored list by its id.
        PickViewHolder(guideHolder)
          .also { it.setOnTextClick { pickId -> selectPickById(pickId) } }
          .also { guideHolder.setAdapter(it) }
      }
    }
    rv {
      setHorizontal()
      setScrollListener {
        // Each time the nested list reaches its end, refresh runs again and preloads the visible
        // picks' episodes.
        onScrolledToEnd { refresh() }
      }
    }
  }.make()

  /**
   * Held only for an identity check in bind, so an equal but newly built item still updates the
   * store.
   */
  private var currentItem: PickListItem? = null

  init {
    bindMarkRead(binding.root, binding.rvPickList)
  }

  private fun selectPickById(pickId: String) {
    // Every pick whose id matches is removed, so duplicates that share an id all go, and an
    // unknown id removes nothing.
    adapter.model.requester.removeIf { it.id == pickId }
  }

  override fun bind(data: Any) {
    when (data) {
      is PickListItem -> {
        // Skip rebinding when the same item instance is delivered again
        if (data !== currentItem) {
          currentItem = data
          // The requester's list is replaced with this item's pickers; for example, binding 5
          // pickers after 3 leaves those 5.
          adapter.model.requester.replaceAll(data.pickers)
        }
      }
      else -> {}
    }
  }

  override fun refresh() {
    // Visible positions are mapped to stored picks, and positions past the list end or picks
    // without an episode wrapper are dropped; for example, visible 2..4 with 4 items yields at
    // most items 2 and 3.
    binding.rvPickList.getVisibleIndices()
      .mapNotNull { adapter.model.requester.items.getOrNull(it)?.episodeWrapper }
      .also { it.preloadEpisodes() }
  }
}
