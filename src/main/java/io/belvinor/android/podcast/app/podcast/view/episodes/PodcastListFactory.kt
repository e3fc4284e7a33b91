/*
 * Assembles the episode list screen around one EpisodeListPresenter. buildPodcastList reads an
 * optional bulletin id from the hosting activity's intent, then builds the feed model and the list
 * view and joins them in the presenter. The new presenter is then wired to the sort toggle, to a
 * recycler adapter that picks the row holder by item class, and to the root view's show/dismiss
 * observer. The adapter's requester is shared by the episode event binding and the feed model.
 */
package io.belvinor.android.podcast.app.podcast.view.episodes

import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.binding.PodEpiTitleBinding
import io.belvinor.android.podcast.app.binding.PodEpiUtilsRecyclerBinding
import io.belvinor.android.podcast.app.binding.PodEpisodeBannerHolderBinding
import io.belvinor.android.podcast.app.binding.ViewHolderPodBulletinBinding
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.app.playlist.edit.setShowOrDismissObserver
import io.belvinor.android.podcast.app.podcast.view.SortToggleBinder
import io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder.BannerViewHolder
import io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder.BulletinViewHolder
import io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder.EpisodeViewHolder
import io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder.RecommendViewHolder
import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.app.podlist.contract2.FeedView
import io.belvinor.android.podcast.app.subscribeguide.BannerItem
import io.belvinor.android.podcast.app.subscribeguide.BulletinItem
import io.belvinor.android.podcast.app.subscribeguide.HomePresenterImpl
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.app.subscribeguide2.EpisodeListPresenter
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple

class PodcastListFactory {

  // Builds the episode list adapter and hands it to the feed model.
  private fun setupMarkRead(
    binding: PodEpiUtilsRecyclerBinding,
    presenter: EpisodeView,
    feedView: FeedView
  ) {
    binding.recyclerView.createSimple {

      model {
        // Only EpisodeWrapper rows yield an eid here; banners, bulletins and title rows give null.
        setTitleGetter { (it as? EpisodeWrapper)?.getEid() }
        setModel(feedView)
        disableAutoRefresh()
        // True when no item is an EpisodeWrapper, so a list holding only a banner and a bulletin
        // passes, one episode makes it false, and an empty list also gives true.
        setChecker { it.none { e -> e is EpisodeWrapper } }
      }

      vh {
        enableStableIds()

        // Holders are registered by item class; the title holder gets the presenter, while the
        // banner and bulletin holders get only their binding.
        registerFactory(PodEpiTitleData::class.java) {
          RecommendViewHolder(PodEpiTitleBinding.inflate(it.inflater, it, false), presenter)
        }

        registerFactory(BannerItem::class.java) {
          BannerViewHolder(PodEpisodeBannerHolderBinding.inflate(it.inflater, it, false))
        }

        registerFactory(BulletinItem::class.java) {
          BulletinViewHolder(ViewHolderPodBulletinBinding.inflate(it.inflater, it, false))
        }

        // Episode rows are inflated without attaching to the parent, so the recycler attaches them
        // itself.
        setFirstFactory {
          EpisodeViewHolder(EpisodeNormalHolderBinding.inflate(it.inflater, it, false), presenter)
        }
      }
    }.build().requester().also {
      binding.context.bindEpisodeEvents(it, presenter)
      feedView.setView(it)
    }
  }

  private fun setupRoot(
    binding: PodEpiUtilsRecyclerBinding,
    presenter: EpisodeView
  ) {
    // The presenter's showLoading is passed as a method reference and becomes the root view's
    // show/dismiss observer.
    binding.root.setShowOrDismissObserver(presenter::showLoading)
  }

  fun buildPodcastList(binding: PodEpiUtilsRecyclerBinding, showPlayer: Boolean): EpisodeView {
    // This is null when the binding has no activity or the intent has no such extra.
    val bulletinId = binding.getActivity()?.intent?.getStringExtra("bulletin_id")
    val listView = EpisodeListView(binding)
    val feedModel = HomePresenterImpl(showPlayer, bulletinId)
    // The last flag is true only for a non-empty id, so an empty string counts as no bulletin. The
    // apply block runs after construction, so the helpers below receive the finished presenter.
    return EpisodeListPresenter(feedModel, listView, !bulletinId.isNullOrEmpty()).apply {
      SortToggleBinder().bind(binding.podEpiUtils, this)
      setupMarkRead(binding, this, feedModel)
      setupRoot(binding, this)
    }
  }
}
