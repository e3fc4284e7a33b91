/*
 * List row that shows a titled collection of episodes in a horizontal grid with span 3 and
 * preloads the episodes currently on screen. bind() accepts EpisodeItem or EpisodeWrapperItem and
 * sends both to bindEpisode, which fills the title and description and replaces the grid's items
 * with the collection's target list. refresh() turns the visible grid positions into items and
 * passes their episodes to preloadEpisodes. Scrolling to the end of the grid also calls refresh().
 */
package io.belvinor.android.podcast.app.discover.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.EpisodeGridBinding
import io.belvinor.android.podcast.app.binding.VhDiscoverEpisodeBinding
import io.belvinor.android.podcast.app.episodelist.Refreshable
import io.belvinor.android.podcast.app.episodelist.item.EpisodeItem
import io.belvinor.android.podcast.app.episodelist.item.EpisodeWrapperItem
import io.belvinor.android.podcast.app.preload.onScrolledToEnd
import io.belvinor.android.podcast.app.preload.preloadEpisodes
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.DisRecomCollWrapper
import io.belvinor.android.podcast.model.wrapper.model.DisRecomEpiWrapper
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.decoration.getVisibleIndices
import io.belvinor.android.podcast.utils.view.inflater

class EpisodeListViewHolder(parent: ViewGroup, isSquare: Boolean) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.view_holder_discover_episode_list, parent, false)),
    ItemBinder, Refreshable {

    /**
     * Binds to the itemView that the constructor inflated from view_holder_discover_episode_list.
     */
    private val binding = EpisodeGridBinding.bind(itemView)

    /**
     * The collection bound last. bindEpisode compares it by identity to skip redundant rebinds.
     */
    private var currentEpisode: DisRecomCollWrapper? = null

    /**
     * Inner adapter for the grid: titleGetter maps each item to its episode's id, stable ids are
     * on, and every cell is an EpisodeCardViewHolder that gets the same isSquare flag.
     */
    private val adapter = RvBuilder(DisRecomEpiWrapper::class.java, binding.episodeGrid).apply {
        model {
            titleGetter {
                it.episode.getEid()
            }
        }
        vh {
            enableStableIds()
            setFirstFactory { p ->
                VhDiscoverEpisodeBinding.inflate(p.inflater, p, false)
                    .run {
                        EpisodeCardViewHolder(this, isSquare)
                    }
            }
        }
        rv {
            addDefaultSnapHelper()
            setHoriGridSpan(3)
            setScrollListener {
                // Reaching the end of the grid runs refresh(), so the episodes visible at that
                // moment are preloaded.
                onScrolledToEnd(this) {
                    refresh()
                }
            }
        }
    }.make()

    init {
        bindMarkRead(binding.root, binding.episodeGrid)
    }

    private fun bindEpisode(model: DisRecomCollWrapper) {
        // Uses reference equality, so an equal but separate instance still resets the title and
        // the items.
        if (model === currentEpisode) {
            return
        }

        currentEpisode = model

        binding.run {
            val titleA = model.title
            val titleB = model.description
            val highlight = model.lightBlueEndIndex

            TitleSlicer.bindTitle(
                titleA, titleB, highlight, title, desc
            )
        }
        // Replaces the grid contents with the collection's target list.
        adapter.model.requester.replaceAll(model.target)
    }

    override fun bind(data: Any) {
        if (data is EpisodeItem) {
            bindEpisode(data.data)
        }
        if (data is EpisodeWrapperItem) {
            bindEpisode(data.data)
        }
    }

    override fun refresh() {
        // getOrNull drops visible positions past the end of the item list. For example, with five
        // items and visible indices 4 to 6, only item 4 is kept.
        preloadEpisodes(getVisibleIndices(binding.episodeGrid).mapNotNull {
            adapter.model.requester.items.getOrNull(it)?.episode
        })
    }
}
