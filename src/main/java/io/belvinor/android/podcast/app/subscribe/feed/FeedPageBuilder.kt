/*
 * Builds the home feed page on a RefreshListBinding and returns the presenter that drives it. The
 * root is laid out first: the container is padded below the status bar, and a striped background
 * is placed behind it. Next, one shared header holder is passed both to the DiscoverViewImpl
 * controls and to the list. The list builder maps each feed item class to a view holder factory,
 * and its model requester becomes the HomeFeedPresenter's item decoration. After that, the
 * recycler gets scroll-stop preloading and refreshing, header-driven action bar and background
 * updates, search clicks and a show/dismiss observer.
 */
package io.belvinor.android.podcast.app.subscribe.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import router.startRouter
import io.belvinor.android.podcast.app.binding.BillboardListBinding
import io.belvinor.android.podcast.app.binding.DiscoverBannersBinding
import io.belvinor.android.podcast.app.binding.DiscoverHoriRecomPickersBinding
import io.belvinor.android.podcast.app.binding.DiscoverPickerViewHolderBinding
import io.belvinor.android.podcast.app.binding.DiscoverPilotEpiBinding
import io.belvinor.android.podcast.app.binding.DiscoverTodayRecomTitleBinding
import io.belvinor.android.podcast.app.binding.PodGuideSubscribeBinding
import io.belvinor.android.podcast.app.binding.RefreshListBinding
import io.belvinor.android.podcast.app.binding.VhDiscoverViewAllPickersBinding
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverHeaderBinding
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverNewbieGuideBinding
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverStationBinding
import io.belvinor.android.podcast.app.episodelist.EpisodeListView
import io.belvinor.android.podcast.app.episodelist.EpisodePresenter
import io.belvinor.android.podcast.app.episodelist.PlayerControls
import io.belvinor.android.podcast.app.episodelist.Refreshable
import io.belvinor.android.podcast.app.episodelist.item.BannerGroup
import io.belvinor.android.podcast.app.episodelist.item.DisRecomPodCollItem
import io.belvinor.android.podcast.app.episodelist.item.DividerItem
import io.belvinor.android.podcast.app.episodelist.item.EmptyItem
import io.belvinor.android.podcast.app.episodelist.item.EpisodeItem
import io.belvinor.android.podcast.app.episodelist.item.EpisodeListItem
import io.belvinor.android.podcast.app.episodelist.item.EpisodeWrapperItem
import io.belvinor.android.podcast.app.episodelist.item.FooterItem
import io.belvinor.android.podcast.app.episodelist.item.HomeFeedPresenter
import io.belvinor.android.podcast.app.episodelist.item.MediumBannerGroup
import io.belvinor.android.podcast.app.episodelist.item.PickListItem
import io.belvinor.android.podcast.app.episodelist.item.PlaceholderItem
import io.belvinor.android.podcast.app.episodelist.item.RecomPickersItem
import io.belvinor.android.podcast.app.episodelist.item.TopListGroup
import io.belvinor.android.podcast.app.episodelist.item.UserInterestItem
import io.belvinor.android.podcast.app.home.discover.presenter.DiscoverPresenter
import io.belvinor.android.podcast.app.discover.holder.BannerViewHolder
import io.belvinor.android.podcast.app.discover.holder.ClosableViewHolder
import io.belvinor.android.podcast.app.discover.holder.CountdownViewHolder
import io.belvinor.android.podcast.app.discover.holder.DiscoverPodcastHolder
import io.belvinor.android.podcast.app.discover.holder.EpisodeListViewHolder
import io.belvinor.android.podcast.app.discover.holder.EpisodePickViewHolder
import io.belvinor.android.podcast.app.discover.holder.HeaderViewHolder
import io.belvinor.android.podcast.app.discover.holder.ListItemViewHolder
import io.belvinor.android.podcast.app.discover.holder.PickListViewHolder
import io.belvinor.android.podcast.app.discover.holder.PilotEpisodeHolder
import io.belvinor.android.podcast.app.discover.holder.PodcastSeekViewHolder
import io.belvinor.android.podcast.app.discover.holder.SliceTitleViewHolder
import io.belvinor.android.podcast.app.preload.PreloadManager
import io.belvinor.android.podcast.app.playlist.edit.setShowOrDismissObserver
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.format.isNetworkAvailable
import io.belvinor.android.podcast.utils.rx.scheduleAction
import io.belvinor.android.podcast.utils.rxbinding.clickEvents as clicks
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.decoration.addScrollStopListener
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple
import io.belvinor.android.podcast.utils.view.adapter.builder.vh as simpleViewHolder
import io.belvinor.android.podcast.utils.view.loadmore.adapter.findDiffer
import io.belvinor.android.podcast.utils.view.loadmore.adapter.getItemAt
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.dimen.dip
import io.belvinor.android.podcast.utils.view.decoration.setMargins
import io.belvinor.android.sdk.ktx.view.updateMargins
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.widget.markread.readStateHandler

/**
 * Holds no fields, so each build call wires a new presenter, list view, controls and header holder
 * to the binding it is given.
 */
class FeedPageBuilder {

    /**
     * Pulls the background up behind the status bar. The top margin is the bitwise inverse of the
     * status bar height, so a height of 24 gives a margin of -25.
     */
    private fun bindRoot(binding: RefreshListBinding) {
        binding.container.setPaddingToStatusBar()
        binding.background.updateMargins(top = binding.context.getStatusBarHeight().inv())
        binding.background.background = StripeDrawable()
    }

    /**
     * Creates the list view, header, controls and presenter, in that order. The presenter needs
     * both the controls and the view, and the controls need the header holder. It then configures
     * the recycler and attaches the recycler listeners before returning the presenter.
     */
    private fun createController(binding: RefreshListBinding): EpisodePresenter {
        val view: EpisodeListView = HomeFeedPresenter()

        val headerBinding = ViewHolderDiscoverHeaderBinding.inflate(
            binding.context.inflater,
            binding.context.createFrame(),
            false
        )
        // This single instance is handed to DiscoverViewImpl and also returned by secondFactory.
        // The controls therefore act on the same header holder that the list displays.
        val headerHolder = HeaderViewHolder(headerBinding)
        val controls = DiscoverViewImpl(binding, headerHolder)
        val presenter = DiscoverPresenter(controls, view)

        view.setItemDecoration(binding.recyclerView.createSimple {
            model {
                // The adapter is reached through a bound reference on the view. Every lookup uses
                // the view's current adapter.
                headerProvider = view::getListAdapter
                // Only EpisodeWrapperPicker items yield a title, their episode's eid. Every other
                // item, or a picker with no wrapper, yields null.
                titleGetter = { (it as? EpisodeWrapperPicker)?.episodeWrapper?.eid }
                this.model = view
                // Each successful load asks the controls to show their tip if needed. The same
                // call is also made on every scroll.
                configurator = { callbacks().onSuccess { controls.showTipIfNeeded() } }
            }

            viewHolder {
                enableStableIds()

                // This returns the already-built header holder rather than inflating a new one.
                // Every call gets that same instance.
                secondFactory = { headerHolder }
                firstFactory = {
                    EpisodePickViewHolder(DiscoverPickerViewHolderBinding.inflate(it.inflater, it, false))
                }

                // The countdown holder clears the view's error through hideError. Its second
                // callback forces a read-state update as though scrolling had just stopped.
                val subscribeFactory = { parent: ViewGroup ->
                    CountdownViewHolder(
                        PodGuideSubscribeBinding.inflate(parent.inflater, parent, false),
                        view::hideError
                    ) {
                        binding.recyclerView.readStateHandler.update(forceToScrollStop = true)
                    }
                }
                val homeBannerFactory = { parent: ViewGroup ->
                    BannerViewHolder(DiscoverBannersBinding.inflate(parent.inflater, parent, false)) { view.showLoading() }
                }
                val horiRecomPickersFactory = { parent: ViewGroup ->
                    ClosableViewHolder(DiscoverHoriRecomPickersBinding.inflate(parent.inflater, parent, false)) { view.hideLoading() }
                }

                val recomTitleFactory = { parent: ViewGroup ->
                    DiscoverTodayRecomTitleBinding.inflate(parent.inflater, parent, false).simpleViewHolder()
                }

                val viewAllPickersFactory = { parent: ViewGroup ->
                    VhDiscoverViewAllPickersBinding.inflate(parent.inflater, parent, false).apply {
                        // The view-all button gets a very light gray rounded rectangle with a 3.0f
                        // corner radius.
                        ShapeBackgrounds.roundRectFillColor(R.color.c_very_light_gray)
                            .setRadius(3.0f)
                            .applyTo(viewAllPickers)
                        // The click stream is subscribed once, when the holder is inflated. Each
                        // click opens the editor-pick route through startRouter.
                        clicks().doOnNext {
                            context.startRouter("cosmos://page.cos/editorpick")
                        }.subscribe()
                    }.simpleViewHolder()
                }

                val topListViewHolderFactory = { parent: ViewGroup ->
                    ListItemViewHolder(BillboardListBinding.inflate(parent.inflater, parent, false))
                }
                val pickListViewHolderFactory = { parent: ViewGroup ->
                    PickListViewHolder(parent)
                }

                val bannerVhFactory = { parent: ViewGroup ->
                    DiscoverBannersBinding.inflate(parent.inflater, parent, false).apply {
                        // Medium banners reuse the home banner layout, with a 30 dp bottom margin
                        // added to the root.
                        root.setMargins(bottom = binding.context.dip(30))
                    }.let { newBinding ->
                        BannerViewHolder(newBinding) { view.showError() }
                    }
                }
                // The adapter picks a holder factory by the class of each item. An item class that
                // is not registered here has no matching factory in this builder.
                registerFactory(PlaceholderItem::class.java, subscribeFactory)
                registerFactory(BannerGroup::class.java, homeBannerFactory)
                registerFactory(RecomPickersItem::class.java, horiRecomPickersFactory)
                registerFactory(DividerItem::class.java, recomTitleFactory)
                registerFactory(FooterItem::class.java, viewAllPickersFactory)
                registerFactory(TopListGroup::class.java, topListViewHolderFactory)
                registerFactory(PickListItem::class.java, pickListViewHolderFactory)

                // EpisodeItem rows get square holders.
                val singleLineHolderFactory = { parent: ViewGroup ->
                    EpisodeListViewHolder(parent, isSquare = true)
                }
                // EpisodeWrapperItem rows get non-square holders.
                val doubleLineHolderFactory = { parent: ViewGroup ->
                    EpisodeListViewHolder(parent, isSquare = false)
                }
                registerFactory(MediumBannerGroup::class.java, bannerVhFactory)

                registerFactory(EpisodeItem::class.java, singleLineHolderFactory)
                registerFactory(EpisodeWrapperItem::class.java, doubleLineHolderFactory)
                registerFactory(DisRecomPodCollItem::class.java) { DiscoverPodcastHolder(it) }
                registerFactory(EpisodeListItem::class.java) {
                    PilotEpisodeHolder(DiscoverPilotEpiBinding.inflate(it.inflater, it, false))
                }
                registerFactory(UserInterestItem::class.java) {
                    ViewHolderDiscoverNewbieGuideBinding.inflate(it.inflater, it, false).let { b ->
                        SliceTitleViewHolder(b) {
                            // The newbie-guide holder's callback scrolls the feed list back to the
                            // top.
                            view.scrollToTop()
                        }
                    }
                }
                registerFactory(EmptyItem::class.java) {
                    PodcastSeekViewHolder(
                        ViewHolderDiscoverStationBinding.inflate(
                            it.inflater,
                            it,
                            false
                        )
                    ) {
                        // The station holder's callback pauses discovery on the presenter created
                        // above.
                        presenter.pauseDiscover()
                    }
                }
            }

            list {
                disableBottomSpace()
                setRefreshLayout(binding.refreshLayout)
                // On each list notification, the presenter resets its day.
                setOnNotify { presenter.resetDay() }
                setScrollListener {
                    val scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            // This runs on every scroll step, with any dx or dy, so the tip check
                            // repeats for as long as the list moves.
                            controls.showTipIfNeeded()
                        }
                    }
                    this.addOnScrollListener(scrollListener)
                }
            }
        }.build().model.requester)

        // Called only after setItemDecoration. At that point the recycler already has the
        // configured list, and presenter and controls both exist.
        bindRecycler(binding, presenter, controls)
        return presenter
    }

    private fun bindRecycler(
        binding: RefreshListBinding,
        presenter: EpisodePresenter,
        controls: PlayerControls
    ) {
        // Each time scrolling stops, the listener gets the range of adapter positions that were on
        // screen. The work is deferred through scheduleAction.
        binding.recyclerView.addScrollStopListener { range ->
            scheduleAction {
                // With no network, both preloading and refreshing are skipped for this stop.
                if (!isNetworkAvailable) return@scheduleAction
                // Positions with no item from the differ are dropped. Of the rest, only
                // EpisodeWrapperPicker items that have a wrapper are preloaded.
                range.mapNotNull { binding.recyclerView.findDiffer<Any>()?.getItemAt(it) }
                    .mapNotNull { (it as? EpisodeWrapperPicker)?.episodeWrapper }
                    .forEach(
                        PreloadManager::preload
                    )

                // Without a layout manager, only the refresh step is skipped, because preloading
                // has already run. Positions whose view is not laid out are dropped, and only
                // holders that implement Refreshable are refreshed.
                val layoutManager = binding.recyclerView.layoutManager ?: return@scheduleAction
                range.mapNotNull { layoutManager.findViewByPosition(it) }
                    .mapNotNull { binding.recyclerView.getChildViewHolder(it) as? Refreshable }
                    .forEach(Refreshable::refresh)
            }
        }

        // The count callback gives null for any holder other than the header. The action bar
        // shows whenever the second callback receives false.
        HeaderScrollController().bind(
            binding.recyclerView,
            { (binding.recyclerView.getChildViewHolder(it) as? HeaderViewHolder)?.getCount() },
            { controls.setActionBarVisible(!it) }
        ) { offset ->
            // Int.MIN_VALUE keeps the background hidden
            binding.background.visibleIf { offset != Int.MIN_VALUE }?.y = offset.toFloat()
        }

        binding.searchEntry.clicks().doOnNext {
            // Tapping the search entry resets the header through the controls.
            controls.resetHeader()
        }.subscribe()

        // Showing or dismissing the root is reported to the presenter's showLoading.
        binding.root.setShowOrDismissObserver(presenter::showLoading)
    }

    /**
     * bindRoot runs before createController, so the padding and background margin are in place
     * before the list is configured. The caller keeps the returned presenter.
     */
    fun build(binding: RefreshListBinding): EpisodePresenter {
        bindRoot(binding)
        return createController(binding)
    }
}
