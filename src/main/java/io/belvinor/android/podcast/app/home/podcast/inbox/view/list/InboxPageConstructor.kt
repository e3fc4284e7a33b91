/*
 * Assembles the inbox page on a SubscribeRefreshBinding and returns its presenter. bind creates
 * the list view, an EpisodeInboxModel data source and a GuidePresenter over both. It then styles
 * the root layout, builds the RecyclerView through the rv builder, and wires the subscribe button.
 * Items come from the model's loadInbox through the builder's paging, and the resulting factory is
 * handed back to the presenter through setPagingData. The same presenter is passed into the view
 * holders that report actions. When scrolling stops on Wi-Fi, the visible episodes are preloaded.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.ConnectivityHelper
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.app.binding.InboxActionGuideBinding
import io.belvinor.android.podcast.app.binding.PodGuideSubscribeBinding
import io.belvinor.android.podcast.app.binding.SubscribeRefreshBinding
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeInboxGuideBinding
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeInboxHeaderBinding
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxActionGuideViewHolder
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxEmptyViewHolder
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxSubscribeViewHolder
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxTitleViewHolder
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.InboxViewHolderFactory
import io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item.PlaylistSwipeViewHolder
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideModel
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.app.inbox.guide.model.EpisodeInboxModel
import io.belvinor.android.podcast.app.inbox.guide.model.InboxGuideItem
import io.belvinor.android.podcast.app.inbox.guide.model.InterestGuideItem
import io.belvinor.android.podcast.app.inbox.guide.model.LoadMoreGuideItem
import io.belvinor.android.podcast.app.inbox.guide.model.SwipeGuideItem
import io.belvinor.android.podcast.app.inbox.guide.presenter.GuidePresenter
import io.belvinor.android.podcast.app.preload.PreloadManager
import io.belvinor.android.podcast.app.playlist.edit.setShowOrDismissObserver
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.immersive.statusBarHeight
import io.belvinor.android.podcast.utils.rx.scheduleAction
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.rv
import io.belvinor.android.podcast.utils.view.decoration.addScrollStopListener
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.loadmore.adapter.findDiffer
import io.belvinor.android.podcast.utils.view.loadmore.adapter.getItemAt
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.view.updatePadding
import io.belvinor.android.widget.markread.readStateHandler

class InboxPageConstructor {

    /**
     * The presenter is created before createList because the holder factories and the episode
     * event binding capture it. It is returned as GuideView, the interface callers drive the page
     * through.
     */
    fun bind(binding: SubscribeRefreshBinding): GuideView {
        val listView = InboxListView(binding)
        val inboxDataSource = EpisodeInboxModel()
        val inboxPresenter = GuidePresenter(inboxDataSource, listView)

        setupRootLayout(binding = binding)

        createList(
            binding = binding,
            dataSource = inboxDataSource,
            inboxPresenter = inboxPresenter,
            listView = listView,
        )
        bindSubscribeActions(binding, inboxPresenter)
        return inboxPresenter
    }

    private fun setupRootLayout(binding: SubscribeRefreshBinding) {
        binding.container.setPaddingToStatusBar()
        binding.background.updatePadding(top = binding.root.statusBarHeight.inv())
        // The root keeps status-bar top padding, and the background view gets its own top padding
        // adjustment and a striped drawable.
        binding.background.background = StripeDrawable()
    }

    private fun createList(
        binding: SubscribeRefreshBinding,
        dataSource: GuideModel,
        inboxPresenter: GuideView,
        listView: InboxListView,
    ) {
        // The item type is Any because the list mixes EpisodeWrapper rows with guide items such as
        // SwipeGuideItem or LoadMoreGuideItem.
        val factory = binding.recyclerView.rv<Any> {
            model {
                // Only EpisodeWrapper items yield a title key, their eid. Every guide item maps to
                // null.
                setTitleGetter { (it as? EpisodeWrapper)?.eid }
                setHeader(dataSource.interestTagHolder)
                // A bound reference, so loadInbox is called on this same model instance every
                // time.
                setListFunction(dataSource::loadInbox)
            }

            viewHolder {
                enableStableIds()

                configureDefaultFactory {
                    // The lambda builds a new InboxViewHolderFactory for each holder the default
                    // factory creates.
                    setFactory { parent ->
                        InboxViewHolderFactory().createViewHolder(parent, inboxPresenter)
                    }
                }

                setFirstFactory { parent ->
                    PlaylistSwipeViewHolder(
                        EpisodeBigStyleBinding.inflate(parent.inflater, parent, false),
                        inboxPresenter
                    )
                }

                // Each registerFactory call ties one guide item class to its holder. All of them
                // except LoadMoreGuideItem receive the presenter.
                registerFactory(SwipeGuideItem::class.java) { parent ->
                    InboxActionGuideViewHolder(
                        InboxActionGuideBinding.inflate(parent.inflater, parent, false),
                        inboxPresenter
                    )
                }

                registerFactory(InboxGuideItem::class.java) { parent ->
                    InboxEmptyViewHolder(
                        ViewHolderEpisodeInboxGuideBinding.inflate(parent.inflater, parent, false),
                        inboxPresenter
                    )
                }

                // The interest guide does not get the whole presenter. It gets bound references to
                // updateGuides and addLoadMoreGuide, plus a callback that forces a read-state
                // refresh as if scrolling had stopped.
                registerFactory(InterestGuideItem::class.java) { parent ->
                    InboxSubscribeViewHolder(
                        PodGuideSubscribeBinding.inflate(parent.inflater, parent, false),
                        inboxPresenter::updateGuides,
                        inboxPresenter::addLoadMoreGuide,
                        { binding.recyclerView.readStateHandler.update(forceToScrollStop = true) }
                    )
                }

                // Load-more guide items reuse the shared EmptyHolderFactory object rather than an
                // inline lambda.
                registerFactory(LoadMoreGuideItem::class.java, EmptyHolderFactory)

                setSecondFactory { parent ->
                    InboxTitleViewHolder(
                        ViewHolderEpisodeInboxHeaderBinding.inflate(parent.inflater, parent, false),
                        inboxPresenter
                    )
                }
            }

            list {
                // The layout manager is given the binding so it can read the RecyclerView's height
                // when sizing an empty-state row.
                layoutManager = HeightAdjustingLayoutManager(binding, binding.context)
                configureList = RecyclerViewAnimatorConfigurer
                refreshLayout = binding.refreshLayout
            }
        }

        // This must run after the rv block, because it needs the requester from the model the
        // builder created.
        binding.context.bindEpisodeEvents(
            requester = factory.model.requester,
            hostPresenter = inboxPresenter
        )

        // The presenter only gets the built factory here, after every holder lambda has captured
        // it.
        inboxPresenter.setPagingData(factory)

        // The listener supplies the range of positions that settled on screen. Preloading is
        // deferred through scheduleAction and skipped unless the current transport is Wi-Fi.
        binding.recyclerView.addScrollStopListener {
            scheduleAction {
                if (ConnectivityHelper.isWifiTransport(binding.context)) {
                    loadListFromView(binding.recyclerView, it)
                }
            }
        }

        // The observer watches scrolling of the list against the background view.
        InboxScrollObserver()
            .attach(binding.recyclerView, binding.background)
            .setListener {
                // The flag is inverted: true from the observer hides the background and shows the
                // action bar.
                listView.changeBackgroundVisibility(!it)
            }
    }

    private fun loadListFromView(
        view: RecyclerView,
        range: IntRange
    ) {
        // The differ is looked up for each position. A missing differ or item drops that position
        // through mapNotNull, and only EpisodeWrapper entries are preloaded.
        range.mapNotNull {
            view
                .findDiffer<Any>()
                ?.getItemAt(it)
        }
            .filterIsInstance<EpisodeWrapper>()
            .forEach {
                PreloadManager.preload(it)
            }
    }

    /**
     * The Disposable from subscribe is not kept, so the click subscription is never disposed here.
     * Each tap on the subscribe text calls refresh.
     */
    @SuppressLint("CheckResult")
    private fun bindSubscribeActions(binding: SubscribeRefreshBinding, presenter: GuideView) {
        binding.subscribeText.clicks()
            .subscribe {
                presenter.refresh()
            }

        // Show and dismiss events on the root view are forwarded to presenter.showLoading.
        binding.root.setShowOrDismissObserver(presenter::showLoading)
    }
}
