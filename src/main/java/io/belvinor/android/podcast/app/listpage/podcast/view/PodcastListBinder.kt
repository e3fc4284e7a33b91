/*
 * Sets up a user's podcast list page by writing the action bar title and then building a
 * RecyclerView through RvBuilder with a SubscriptionTitleItem model. After building the list, it
 * registers an event-bus subscriber against the binding's context. That subscriber looks up the
 * matching list item after a purchase or a subscription change and passes a converted, updated
 * wrapper to the store's addItem, so the row can show the new state.
 */
package io.belvinor.android.podcast.app.listpage.podcast.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ListPageBinding
import io.belvinor.android.podcast.app.binding.ViewHolderNormalPodcastBinding
import io.belvinor.android.podcast.app.event.purchase.PurchaseSubscriber
import io.belvinor.android.podcast.app.list.subscription.SubscriptionTitleItem
import io.belvinor.android.podcast.app.list.title.TitledItem
import io.belvinor.android.podcast.app.listpage.podcast.view.anchors.AnchorsViewHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.asPodcast
import io.belvinor.android.podcast.model.initOwnedPodcast
import io.belvinor.android.podcast.model.isSamePodcast
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.decoration.setMargins
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dimenToPx

class PodcastListBinder {
    private fun bindRecycler(binding: ListPageBinding, model: TitledItem) {
        val builder = RvBuilder(PodcastWrapper::class.java, binding.recyclerView)
        builder.model {
            setTitleGetter {
                it.podcast.pid
            }
            setModel(model)
        }
        builder.vh {
            setFirstFactory { p ->
                val bindingItem = ViewHolderNormalPodcastBinding.inflate(p.inflater, p, false)
                // Every podcast row gets a top margin of common_distance_15.
                bindingItem.root.setMargins(top = p.context.dimenToPx(R.dimen.common_distance_15))

                AnchorsViewHolder(bindingItem)
            }

            enableStableIds()
        }
        builder.rv {
            setVisibleForMarkRead()
        }

        val rvResult = builder.make()
        // The requester gives both event callbacks access to the current items and to addItem for
        // putting an updated wrapper back.
        val store = rvResult.model.requester
        // Refresh the matching item after a purchase or a subscription change
        EventBusHelper.registerWithContext(
            PurchaseSubscriber(
                buyCallback = { p ->
                    store.items.firstOrNull {
                        // Only the first item whose podcast isSamePodcast as the purchased one is
                        // updated. If no item matches, nothing happens.
                        it.isSamePodcast(p.podcast)
                    }?.let { it as? PodcastWrapper }?.let {
                        // The converted wrapper's podcast is marked as owned before it is added.
                        // When conversion yields null, the list is left as it is.
                        val new = it.convertObject(PodcastWrapper::class.java)
                        new?.asPodcast()?.initOwnedPodcast()
                        new?.run {
                            store.addItem(this)
                        }
                    }
                },
                subscribeCallback = { e ->
                    val podcast = e.podcast
                    store.items.firstOrNull {
                        // Items that are not PodcastWrapper never match.
                        it as? PodcastWrapper ?: return@firstOrNull false
                        // An item matches only when its podcast equals the event's podcast and its
                        // subscribed flag differs. An item that already has the event's state is
                        // skipped, so no redundant update is made.
                        it.podcast?.takeIf { p -> p == podcast }
                            ?.let { p -> p.isSubscribed != podcast.isSubscribed } == true
                    }?.let { it as? PodcastWrapper }?.let {
                        val new = it.convertObject(PodcastWrapper::class.java)
                        (new as? PodcastWrapper)?.podcast?.setSubscriptionEnabled(podcast.isSubscribed)
                        new?.run {
                            store.addItem(this)
                        }
                    }
                }
            ),
            binding.context
        )
    }

    private fun bindTitle(binding: ListPageBinding, model: TitledItem) {
        binding.actionBar.setTitle(model.title)
    }

    fun bind(uid: String, name: String?, binding: ListPageBinding) {
        // A missing name falls back to "TA" for the title.
        val model = SubscriptionTitleItem(uid, name ?: "TA")

        bindTitle(binding, model)
        bindRecycler(binding, model)
    }
}
