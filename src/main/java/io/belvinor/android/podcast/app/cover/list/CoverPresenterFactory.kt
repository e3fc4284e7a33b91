/*
 * Builds the search-result list presenter. createPresenter puts a RecyclerResultView and a
 * SearchPresenter page model under a SearchInputPresenter, then wires the recycler binding to
 * them. bindModels sets up the list's per-item ids, view types, empty-state view and one holder
 * factory per result type. It passes the list's requester to episode events and to the page model,
 * and subscribes to purchase and subscription events so listed podcasts are swapped for updated
 * copies. bindCoverDismiss links the root view's show/dismiss changes to the presenter's loading
 * state.
 */
package io.belvinor.android.podcast.app.cover.list

import android.view.ViewGroup
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.binding.MarkReadRecyclerBinding
import io.belvinor.android.podcast.app.binding.SearchBannerBinding
import io.belvinor.android.podcast.app.binding.SearchResultTitleBinding
import io.belvinor.android.podcast.app.binding.SearchResultUsersBinding
import io.belvinor.android.podcast.app.binding.ViewHolderNormalPodcastBinding
import io.belvinor.android.podcast.app.binding.ViewHolderUserListBinding
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.app.event.purchase.PurchaseSubscriber as PodcastEventSubscriber
import io.belvinor.android.podcast.app.playlist.edit.setShowOrDismissObserver
import io.belvinor.android.podcast.app.pay.podcast.model.PbPodcastHolder
import io.belvinor.android.podcast.app.search.view.SearchPageView
import io.belvinor.android.podcast.app.search.view.SearchTabView
import io.belvinor.android.podcast.app.search.presenter.SearchPresenter
import io.belvinor.android.podcast.app.search.presenter2.SearchInputPresenter
import io.belvinor.android.podcast.app.search.holder2.BannerViewHolder
import io.belvinor.android.podcast.app.search.holder2.DescriptionViewHolder
import io.belvinor.android.podcast.app.search.holder2.EpisodeViewHolder
import io.belvinor.android.podcast.app.search.holder2.SearchUsersViewHolder
import io.belvinor.android.podcast.app.search.holder2.TitleViewHolder
import io.belvinor.android.podcast.app.search.holder2.UserViewHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper.registerWithContext as registerSubscriber
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.model.asPodcast as findPodcast
import io.belvinor.android.podcast.model.isSamePodcast
import io.belvinor.android.podcast.model.initOwnedPodcast
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.model.setSubscriptionEnabled
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.gson.gsonCopy
import io.belvinor.android.podcast.remote.model.ResBanner
import io.belvinor.android.podcast.remote.model.SearchUsers
import io.belvinor.android.podcast.remote.model.Title
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.rv as make
import io.belvinor.android.podcast.utils.view.decoration.setMargins
import io.belvinor.android.podcast.utils.view.empty.createDiagnosePlaceholder as createStatusView
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dp2px as dp2Px
import io.belvinor.android.sdk.ktx.dimen.getDimen
import io.belvinor.android.sdk.ktx.view.visibleIf
import com.jakewharton.rxbinding3.view.clicks

class CoverPresenterFactory {

    /**
     * Sets up the recycler in binding as the result list for pageView and ties it to presenter.
     * Each call builds a new empty view and registers another event subscriber against the
     * binding's context.
     */
    private fun bindModels(
        binding: MarkReadRecyclerBinding,
        presenter: SearchTabView,
        pageView: SearchPageView
    ) {
        // The empty view is built once and kept, so its title is read again as each load hands
        // over its list: it names the current query.
        var emptyTitle: TextView? = null
        // Items are typed as Any because one list mixes podcasts, episodes, user groups, users,
        // section titles and banners. The model block decides each item's identity and view type,
        // and the vh block builds the holders for those types.
        val rv = binding.recyclerView.make<Any> {
            model {
                // pageView serves as the list's model, and the same object later receives the
                // requester through setResultCallback.
                setModel(pageView)
                disableAutoRefresh()

                // Returns each item's own id field, such as a podcast's pid or an episode's eid.
                // Any other item type returns null.
                setTitleGetter { data ->
                    when (data) {
                        is PodcastWrapper -> data.podcast.pid
                        is EpisodeWrapper -> data.raw.eid
                        is SearchUsers -> data.id()
                        is User -> data.uid
                        is Title -> data.id()
                        is ResBanner -> data.id
                        else -> null
                    }
                }

                // Types with no branch fall back to their list position as the view type.
                setPositionFunction { data, i ->
                    when (data) {
                        is PodcastWrapper -> TYPE_PODCAST
                        is EpisodeWrapper -> TYPE_EPISODE
                        is SearchUsers -> TYPE_USERS
                        is User -> TYPE_USER
                        is Title -> TYPE_SECTION
                        is ResBanner -> TYPE_BANNER
                        else -> i
                    }
                }
            }

            vh {
                // With stable ids, the adapter can match holders to items across updates instead
                // of by position.
                enableStableIds()

                status {
                    // The no-search-result view is built once, so its query-dependent title is
                    // refreshed by the onData listener further down rather than here.
                    addViewItem {
                        binding.context.createStatusView(
                            R.drawable.illustration_status_no_search_result,
                            R.string.rv_status_no_search_result,
                            R.string.rv_status_no_search_result_button,
                            topMargin = 140
                        ).run {
                            // The button is shown only on the podcast tab. When visibleIf returns
                            // null, the safe call skips the click binding. Otherwise each click
                            // calls presenter.cancel().
                            btn
                                .visibleIf { pageView.isPodcastTab() }
                                ?.let { it.clicks().doOnNext { presenter.cancel() }.subscribe() }
                            title.text = pageView.getEmptyText()
                            emptyTitle = title
                            // root is the value of run, so it becomes the status item's view.
                            root
                        }
                    }
                }

                putFactory(TYPE_PODCAST) { p ->
                    ViewHolderNormalPodcastBinding.inflate(p.inflater, p, false)
                        .run {
                            // Podcast cards get a 25dp bottom gap on the podcast tab and the
                            // common 15 distance elsewhere. The tab is checked when the holder is
                            // created, not on each bind.
                            root.setMargins(
                                bottom = if (pageView.isPodcastTab()) {
                                    p.context.dp2Px(25)
                                } else {
                                    p.context.getDimen(R.dimen.common_distance_15)
                                }
                            )
                            DescriptionViewHolder(this, pageView)
                        }
                }

                putFactory(TYPE_EPISODE) { p ->
                    EpisodeNormalHolderBinding.inflate(p.inflater, p, false)
                        .run {
                            // Unlike the other holders, episode holders get the presenter as well
                            // as the page model.
                            EpisodeViewHolder(this, presenter, pageView)
                        }
                }

                putFactory(TYPE_USERS) { p ->
                    SearchResultUsersBinding.inflate(p.inflater, p, false)
                        .run {
                            SearchUsersViewHolder(this, pageView)
                        }
                }

                // Title and banner holders need neither presenter nor page model, so they use the
                // shared lambdas from the companion object.
                putFactory(TYPE_SECTION, TitleHolderFactory)

                putFactory(TYPE_USER) { p ->
                    ViewHolderUserListBinding.inflate(p.inflater, p, false)
                        .run {
                            UserViewHolder(this, pageView)
                        }
                }

                putFactory(TYPE_BANNER, BannerHolderFactory)
            }
        }

        // rv.requester() can only be reached once the builder has returned rv, so event binding
        // follows the builder block.
        binding.context.bindEpisodeEvents(rv.requester(), presenter)

        // The same requester goes to the page model, linking it to this list.
        pageView.setResultCallback(rv.requester())

        val context = binding.context
        val listModel = rv.requester()
        // Every data delivery rewrites the empty view's title from getEmptyText(). Until the
        // status view is first built, emptyTitle is null and the update is skipped.
        listModel.listeners.onData { emptyTitle?.text = pageView.getEmptyText() }
        // Replaces a listed podcast with an updated copy when it is purchased or its subscription changes
        registerSubscriber(
            PodcastEventSubscriber(
                { event: PbPodcastHolder ->
                    listModel.items.firstOrNull { it.isSamePodcast(event.podcast) }
                        ?.let { it as? PodcastWrapper }
                        ?.gsonCopy(PodcastWrapper::class.java)
                        ?.let { copy ->
                            copy.findPodcast()?.initOwnedPodcast()
                            // Only the first matching item is handled. initOwnedPodcast runs on
                            // the gson copy, so the listed object itself is not changed before
                            // addItem receives the copy.
                            listModel.addItem(copy)
                        }
                },
                { event: PodcastHolder ->
                    val podcast = event.podcast
                    // Picks the first PodcastWrapper whose podcast equals the event's podcast but
                    // differs in isSubscribed. If the two states already agree, nothing is found
                    // and the list is left as it is. Example: listed podcast unsubscribed, event
                    // podcast subscribed, so the copy is set to subscribed and added.
                    listModel.items.firstOrNull { item ->
                        (item as? PodcastWrapper)?.podcast
                            ?.takeIf { it == podcast }
                            ?.let { it.isSubscribed != podcast.isSubscribed } == true
                    }
                        ?.let { it as? PodcastWrapper }
                        ?.gsonCopy(PodcastWrapper::class.java)
                        ?.let { copy ->
                            (copy as? PodcastWrapper)?.podcast?.setSubscriptionEnabled(podcast.isSubscribed)
                            listModel.addItem(copy)
                        }
                }
            ),
            context
        )
    }

    /**
     * presenter::showLoading is the callback the root view's show/dismiss observer invokes. No
     * other state is kept here.
     */
    private fun bindCoverDismiss(binding: MarkReadRecyclerBinding, presenter: SearchTabView) {
        binding.root.setShowOrDismissObserver(presenter::showLoading)
    }

    /**
     * Order matters. The SearchInputPresenter must exist before bindModels, which hands it to the
     * empty view, the episode events and the episode holders. Both apply blocks return that same
     * presenter, so it is what createPresenter returns.
     */
    fun createPresenter(binding: MarkReadRecyclerBinding): SearchTabView = run {
        val view = RecyclerResultView(binding)
        // A new SearchPresenter is made on each call. It is the page model shared by the input
        // presenter, the list model and the holders.
        val pageView = SearchPresenter()
        SearchInputPresenter(view, pageView)
            .apply { bindModels(binding, this, pageView) }
            .apply { bindCoverDismiss(binding, this) }
    }

    /**
     * View-type ids returned by the position function. Items of any other type fall back to their
     * list position.
     */
    companion object {
        private const val TYPE_PODCAST = 11
        private const val TYPE_EPISODE = 12
        private const val TYPE_SECTION = 13
        private const val TYPE_USERS = 14
        private const val TYPE_USER = 15
        private const val TYPE_BANNER = 17

        /**
         * Plain lambdas held in the companion, so every list this class builds reuses the same
         * factory objects.
         */
        private val TitleHolderFactory = { p: ViewGroup ->
            SearchResultTitleBinding.inflate(p.inflater, p, false)
                .run {
                    TitleViewHolder(this)
                }
        }

        private val BannerHolderFactory = { p: ViewGroup ->
            SearchBannerBinding.inflate(p.inflater, p, false)
                .run {
                    BannerViewHolder(this)
                }
        }
    }
}
