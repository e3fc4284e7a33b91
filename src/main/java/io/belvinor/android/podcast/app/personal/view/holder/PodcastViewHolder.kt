/*
 * Binds a profile row showing a horizontal, snapping carousel of podcasts under a title taken from
 * the presenter. The carousel's adapter is built once in init, and its requester is handed to a
 * PodcastRequesterHolder, through which each bind dispatches the item's podcasts. Item holders
 * receive a provider for the carousel's current item count.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.LayoutPersonalOwnedPodcastBinding
import io.belvinor.android.podcast.app.binding.OwnedPodcastBinding
import io.belvinor.android.podcast.app.profile.contract.ProfileDataSource
import io.belvinor.android.podcast.app.profile.data2.PodcastListItem
import io.belvinor.android.podcast.app.profile.data2.PodcastRequesterHolder
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.widget.snap.StartSnapHelper

class PodcastViewHolder(
    private val binding: LayoutPersonalOwnedPodcastBinding,
    private val presenter: ProfileDataSource
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * This field is a PodcastRequesterHolder rather than a RecyclerView adapter; it is the only
     * way bind reaches the carousel's model.
     */
    private val adapter: PodcastRequesterHolder = PodcastRequesterHolder()

    init {
        setupList(binding)
    }

    private fun setupList(m: LayoutPersonalOwnedPodcastBinding) {
        val podcastRequester = RvBuilder(Podcast::class.java, m.rvList).apply {
            model {
                useEmptyList()
                setTitleGetter {
                    it.pid
                }
            }
            viewHolder {
                setFirstFactory {
                    PodcastItemViewHolder(
                        OwnedPodcastBinding.inflate(it.inflater, it, false)
                    ) {
                        // Yields 0 while the list has no adapter attached, otherwise the live item
                        // count.
                        m.rvList.adapter?.itemCount ?: 0
                    }
                }
                enableStableIds()
            }
            list {
                setHorizontal()
                setVisibleForMarkRead()
                attachSnapHelper(StartSnapHelper())
            }
        }.make().model.requester()
        // bind dispatches podcasts through this holder, so the requester must be set here before
        // any bind.
        adapter.setRequester(podcastRequester)
    }

    override fun bind(data: Any) {
        (data as? PodcastListItem)?.also {
            adapter.dispatchPodcasts(it.pods)
            // The title is asked of the presenter on every bind rather than carried in the item,
            // and data that is not a PodcastListItem changes nothing.
            binding.tvOwnedPodcastTitle.text = presenter.ownedPodcastTitle()
        }
    }
}
