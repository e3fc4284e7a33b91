/*
 * Assembles the horizontal related-podcast list. create builds the view, model and presenter,
 * wires the model into a RecyclerView-backed list store, styles the background, and returns the
 * presenter as the ListSource. bindList also registers purchase and subscription listeners bound
 * to the binding's context. These find the matching item in the store and pass an updated wrapper
 * to addItem, so a row can show ownership or subscription changes without reloading the page.
 */
package io.belvinor.android.podcast.app.podlist.ui

import android.view.ViewGroup
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodRecomItemBinding
import io.belvinor.android.podcast.app.binding.RecomListBinding
import io.belvinor.android.podcast.app.event.purchase.PurchaseSubscriber
import io.belvinor.android.podcast.app.podlist.contract.ListModel
import io.belvinor.android.podcast.app.podlist.contract.ListSource
import io.belvinor.android.podcast.app.podlist.model.PodcastListModel
import io.belvinor.android.podcast.app.podlist.presenter.PodcastListPresenter
import io.belvinor.android.podcast.app.podlist.ui.recommend.holder.item.ItemViewHolder
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.asPodcast
import io.belvinor.android.podcast.model.getPid
import io.belvinor.android.podcast.model.initOwnedPodcast
import io.belvinor.android.podcast.model.isSamePodcast
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.content.getColorCompat as getResCompatColor

class PodcastListBinder {

  private fun applyBackground(binding: RecomListBinding) {
    binding.root.setBackgroundResource(R.drawable.ic_show_recommend_background_gradient)
    // The container's stripe drawable uses one colour twice and sits above the gradient set on the
    // root.
    binding.recomContainer.background = StripeDrawable(75)
        .apply {
          colors = intArrayOf(
              binding.context.getResCompatColor(R.color.black_ar01),
              binding.context.getResCompatColor(R.color.black_ar01)
          )
        }
  }

  private fun bindList(
    binding: RecomListBinding,
    listModel: ListModel,
    presenter: HomePresenter
  ) {
    // The builder is configured and built, and only its requester is kept; that requester is the
    // ListStore the model later refreshes.
    val listStore: ListStore<PodcastWrapper> = binding.list
        .let {
          RvBuilder(PodcastWrapper::class.java, it)
        }
        .apply {
          model {
            setTitleGetter { podcast ->
              podcast.getPid()
            }
            setModel(listModel)
            // Auto refresh is off here, so loading is started through the model's listCallback.
            disableAutoRefresh()
          }
          vh {
            horiStatus {
            }
            // Every row is an ItemViewHolder built from an inflated PodRecomItemBinding and given
            // the HomePresenter.
            setFirstFactory { parent: ViewGroup ->
              PodRecomItemBinding.inflate(parent.inflater, parent, false)
                  .let {
                    ItemViewHolder(it, presenter)
                  }
            }
          }
          rv {
            setHorizontal()
          }
        }
        .make()
        .requester()

    // This must follow make(): until the callback is set, the model's refreshList does nothing.
    // The subscription listener below acts only on an item whose podcast equals the changed one
    // but whose subscribed state differs. An event that changes nothing is therefore ignored.
    listModel.setListCallback(listStore)

    /*
     * 订阅事件触发更新列表
     */
    EventBusHelper.registerWithContext(
        PurchaseSubscriber(
            buyCallback = {
              listStore.items.firstOrNull { wrapper ->
                wrapper.isSamePodcast(it.podcast)
              }?.let { wrapper ->
                (wrapper as? PodcastWrapper)?.convertObject(PodcastWrapper::class.java)
                    ?.apply {
                      // The first item for the bought podcast goes through convertObject, is
                      // marked owned with initOwnedPodcast, and then goes to addItem.
                      asPodcast()?.initOwnedPodcast()
                    }
                    ?.let(listStore::addItem)
              }
            },
            subscribeCallback = {
              val changedPodcast = it.podcast
              listStore.items.firstOrNull { wrapper ->
                (wrapper as? PodcastWrapper)?.podcast
                    ?.takeIf { podcast -> podcast == changedPodcast }
                    ?.let { podcast -> podcast.isSubscribed() != changedPodcast.isSubscribed() } == true
              }?.let { wrapper ->
                (wrapper as? PodcastWrapper)?.convertObject(PodcastWrapper::class.java)
                    ?.apply {
                      (this as? PodcastWrapper)?.podcast?.setSubscriptionEnabled(changedPodcast.isSubscribed())
                    }
                    ?.let(listStore::addItem)
              }
            }
        ),
        binding.context
    )
  }

  fun create(
    binding: RecomListBinding,
    presenter: HomePresenter
  ): ListSource {
    val view = PodcastListView(binding)
    val model = PodcastListModel()
    // bindList runs before the presenter is built, so the store is attached before any caller can
    // reach refreshList. The list and the presenter share this one model.
    bindList(binding, model, presenter)
    applyBackground(binding)
    return PodcastListPresenter(view, model, presenter)
  }
}
