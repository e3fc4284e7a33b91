/*
 * Sets up one top list page. A TopListPager for the category feeds both the recycler view and the
 * recent update header. bind first installs the refresh animation, then builds the list, then
 * starts observing update dates, and the list uses that same refresh layout. Podcasts and episodes
 * get their own view holders, keyed by view type, and one EpisodeProgressSource object is shared
 * between the episode holders and the episode event binding on the context.
 */
package io.belvinor.android.podcast.app.billboard.view.toplist

import android.annotation.SuppressLint
import android.view.View
import io.belvinor.android.podcast.app.billboard.view.holder.EpisodeViewHolder
import io.belvinor.android.podcast.app.billboard.view.holder.TopListViewHolder
import io.belvinor.android.podcast.app.binding.BillboardPodcastItemBinding
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.binding.RecentUpdatedBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.app.toplist.contract.ContentPlayerView
import io.belvinor.android.podcast.app.toplist.model.TopListPager
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.pid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.time.formatDateSmart
import io.belvinor.android.podcast.utils.popuptip.popup
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.rv as make
import io.belvinor.android.podcast.utils.view.bindLottieRefresh
import io.belvinor.android.podcast.utils.view.inflater

class TopListBinder {

    companion object

    fun bind(binding: RecentUpdatedBinding, category: String, topListId: String) {
        val ranker = TopListPager(category)
        setupRefresh(binding)
        bindRecyclerView(binding, ranker, topListId)
        bindRecentUpdate(binding, ranker)
    }

    @SuppressLint("SetTextI18n")
    private fun bindRecentUpdate(binding: RecentUpdatedBinding, ranker: ContentPlayerView) {
        // The label and the tip icon are shown only when a date exists and the info text is
        // non-empty; for example, a date paired with an empty info string hides both.
        ranker.observeDates { (date, info) ->
            val visible = date != null && !info.isNullOrEmpty()
            arrayOf<View>(binding.tvRecentUpdated, binding.ivTip).forEach {
                it.visibility = if (visible) View.VISIBLE else View.GONE
            }
            if (visible) {
                // Three patterns are passed to formatDateSmart, and only the third one includes
                // the year.
                binding.tvRecentUpdated.text = "最近更新： " +
                    date!!.formatDateSmart(
                        "MM月dd日",
                        "MM月dd日",
                        "yyyy年MM月dd日"
                    )
                // The click listener is replaced on each emission, so the popup always shows the
                // latest info.
                binding.ivTip.setOnClickListener {
                    showTip(info, it)
                }
            }
        }
    }

    private fun showTip(content: String?, view: View) {
        popup(view) {
            setContent(content)
        }
    }


    private fun bindRecyclerView(
        binding: RecentUpdatedBinding,
        ranker: ContentPlayerView,
        topListId: String
    ) {
        // A single instance is passed to every EpisodeViewHolder and to bindEpisodeEvents below,
        // which links the two.
        val observable = object : EpisodeProgressSource {}
        val builder = binding.recyclerView.make<Any> {
            model {
                // Returns pid for podcasts, eid for episodes and null for any other item.
                setTitleGetter {
                    when (it) {
                        is PodcastWrapper -> it.pid
                        is EpisodeWrapper -> it.eid
                        else -> null
                    }
                }
                // 11 为播客，12 为单集，其余保持原类型
                setPositionFunction { item, type ->
                    when (item) {
                        is PodcastWrapper -> 11
                        is EpisodeWrapper -> 12
                        else -> type
                    }
                }
                setModel(ranker)
            }
            vh {
                enableStableIds()
                // The factory keys 11 and 12 must match the values returned by the position
                // function above; an item of any other type has no factory registered here.
                putFactory(12) { parent ->
                    EpisodeNormalHolderBinding
                        .inflate(parent.inflater, parent, false)
                        .let {
                            EpisodeViewHolder(it, observable, topListId)
                        }
                }
                putFactory(11) { parent ->
                    BillboardPodcastItemBinding
                        .inflate(parent.inflater, parent, false)
                        .let {
                            TopListViewHolder(it, topListId)
                        }
                }
            }
            rv {
                // This is the same refresh layout that setupRefresh configured.
                refreshLayout = binding.refreshLayout
            }
        }
        // Connects the list's requester to the shared progress source once the builder exists.
        binding.getContext().bindEpisodeEvents(
            builder.model.requester, observable
        )
    }

    private fun setupRefresh(binding: RecentUpdatedBinding) {
        val refreshLayout = binding.refreshLayout
        refreshLayout.bindLottieRefresh()
    }
}
