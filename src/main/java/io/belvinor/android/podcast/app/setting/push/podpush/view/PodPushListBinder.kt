/*
 * Builds the list of subscribed podcasts on the pod push setting screen and keeps it in step with
 * push changes. bind builds a RecyclerView through RvBuilder. The list loads from
 * PodcastApi.getSubscriptions, and each row is a PodcastViewHolder. bind then registers a
 * PushEventSubscriber tied to the screen's context. For each PodcastPush event, the handler finds
 * the stored podcast with the same pid but a different isPush, converts it, sets isPush and adds
 * it back to the store.
 */
package io.belvinor.android.podcast.app.setting.push.podpush.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityPodPushSettingBinding
import io.belvinor.android.podcast.app.binding.PushSettingViewHolderBinding
import io.belvinor.android.podcast.app.setting.push.podpush.view.holder.PodcastViewHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemAdapterBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvNoStatusBuilder
import io.belvinor.android.podcast.utils.view.inflater

class PodPushListBinder {
    private fun bindList(contentView: ActivityPodPushSettingBinding) {
        val listRv = contentView.list
        // requester is the item store; the event handler below both searches and updates it.
        val store = RvBuilder(Podcast::class.java, listRv).apply {
            model(PodPushModelBuilder)
            vh(PodPushListConfigurer)
        }.make().model.requester

        // 监听电台订阅情况同步
        EventBusHelper.registerWithContext(
            PushEventSubscriber { push ->
                store.items.find {
                    (it.pid == push.pid && it.isPush != push.isPush)
                }?.let {
                    // Converts the match with convertObject to a Podcast before its isPush flag is
                    // changed.
                    it.convertObject(Podcast::class.java)
                }?.apply {
                    isPush = push.isPush
                    // If no item matches, or the flag already equals the event's, nothing is
                    // added.
                    store.addItem(this)
                }
            },
            contentView.getContext()
        )
    }

    fun bind(contentView: ActivityPodPushSettingBinding) {
        bindList(contentView)
    }

    /**
     * Model config passed to RvBuilder.model; the list is loaded from PodcastApi.getSubscriptions.
     */
    private object PodPushModelBuilder : (RvNoStatusBuilder<Podcast>) -> Unit {
        override fun invoke(listModel: RvNoStatusBuilder<Podcast>) {
            listModel.apply {
                setListFunction(PodcastApi::getSubscriptions)
                setTitleGetter { it.pid }
            }
        }
    }

    private object PodPushListConfigurer : (ItemAdapterBuilder) -> Unit {
        override fun invoke(adapterConfigure: ItemAdapterBuilder) {
            adapterConfigure.apply {
                status {
                    // Status row for an empty list, using the empty-playlist illustration and the
                    // subscribe-empty tip.
                    addTripleItem(
                        R.drawable.illustration_status_empty_playlist,
                        R.string.subscribe_empty_tip,
                        160
                    )
                }
                // Each row is inflated with attachToRoot false, because RecyclerView attaches item
                // views itself.
                setFirstFactory {
                    val contentView =
                        PushSettingViewHolderBinding.inflate(it.context.inflater, it, false)
                    PodcastViewHolder(contentView)
                }
            }
        }
    }
}
