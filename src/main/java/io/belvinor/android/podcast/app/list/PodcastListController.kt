/*
 * Shows a paged RecyclerView of remote podcasts and episodes, fed by a function that maps a
 * load-more key to items and the next key. It also has an empty-state view and pull-to-refresh.
 * bind sets up the recycler through RvBuilder and tints the refresh progress. A PurchaseSubscriber
 * is then registered on the event bus. Its handlers find a matching podcast in the built store,
 * change a converted copy and pass that copy to store.addItem.
 */
package io.belvinor.android.podcast.app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.BoughtEpisodeItemBinding
import io.belvinor.android.podcast.app.binding.PayPodcastBinding
import io.belvinor.android.podcast.app.event.purchase.PurchaseSubscriber
import io.belvinor.android.podcast.app.pay.list.viewholder.EpisodeViewHolder
import io.belvinor.android.podcast.app.pay.list.viewholder.PodcastViewHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.asPodcast
import io.belvinor.android.podcast.model.initOwnedPodcast
import io.belvinor.android.podcast.model.isSamePodcast
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.setRefreshProgress
import io.belvinor.android.sdk.ktx.content.getColor
import io.belvinor.android.widget.refresh.RefreshLayout
import io.reactivex.Single

/**
 * Controller for podcast list
 */
class PodcastListController(
    private val emptyView: View,
    private val listFunc: (Any?) -> Single<Pair<List<RemoteItem>, Any?>>
) {

    /**
     * Sets up the recycler before styling the layout, because setupRecycler is what attaches the
     * layout to the list.
     */
    fun bind(refreshLayout: RefreshLayout, rv: RecyclerView) {
        setupRecycler(rv, refreshLayout)
        setRefreshProgress(refreshLayout, getColor(refreshLayout.context, R.color.soft_orange))
    }

    @Suppress("DuplicatedCode")
    private fun setupRecycler(view: RecyclerView, layout: RefreshLayout) {
        val builder = RvBuilder(RemoteItem::class.java, view)
        builder.model {
            // The type prefix keeps ids from colliding, e.g. episode 7 gives "eid_7" and podcast 7
            // gives "pid_7". Any other item gives null.
            titleGetter = {
                when (it) {
                    is Episode -> "eid_${it.eid}"
                    is Podcast -> "pid_${it.pid}"
                    else -> null
                }
            }
            // Called with the current load-more key; the returned second value is the key for the
            // next page.
            setListFunction(listFunc)
            // view type 11 for podcasts, 12 for episodes
            setPositionFunction { data, default ->
                when (data) {
                    is Podcast -> 11
                    is Episode -> 12
                    else -> default
                }
            }
        }
        builder.vh {
            status {
                addViewItem { emptyView }
            }
            // Factory keys must match the values from the position function; changing one side
            // alone leaves a view type with no holder.
            putFactory(11) {
                PodcastViewHolder(PayPodcastBinding.inflate(it.inflater, it, false))
            }
            putFactory(12) {
                EpisodeViewHolder(BoughtEpisodeItemBinding.inflate(it.inflater, it, false))
            }
        }
        builder.rv {
            refreshLayout = layout
        }
        val storeHolder = builder.make()
        // The requester holds the loaded items that both event handlers search and update.
        val store = storeHolder.model.requester

        // Registered with the RecyclerView's context. Each handler does nothing unless a matching
        // podcast is already in the store.
        EventBusHelper.registerWithContext(
            PurchaseSubscriber({ event ->
                (store.items.firstOrNull { it.isSamePodcast(event.podcast) } as? Podcast)
                    ?.convertObject(Podcast::class.java)
                    ?.apply {
                        // If asPodcast returns null, the copy is still added, just without
                        // owned-state setup.
                        asPodcast()?.initOwnedPodcast()
                        store.addItem(this)
                    }
            }, { event ->
                // replace the matching podcast whose subscription state changed
                val podcast = event.podcast
                // Matching needs an equal podcast whose subscription flag differs. An event that
                // changes nothing gives index -1, so getOrNull yields null and nothing is added.
                val index = store.items.indexOfFirst {
                    (it as? Podcast)
                        ?.let { i -> i == podcast && i.isSubscribed != podcast.isSubscribed }
                        ?: false
                }
                (store.items.getOrNull(index) as? Podcast)
                    ?.convertObject(Podcast::class.java)
                    ?.apply {
                        (this as? Podcast)?.setSubscriptionEnabled(podcast.isSubscribed)
                        // Only the converted copy carries the new flag; the stored instance is not
                        // changed directly.
                        store.addItem(this)
                    }
            }),
            view.context
        )
    }

}
