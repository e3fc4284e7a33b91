/*
 * Mediates between the inbox model, the list screen and the paging result given to setPagingData.
 * Guide rows are added to and removed from that result's list store, and every list operation does
 * nothing until paging data is set. At construction it subscribes to selection changes, syncs the
 * changed episodes through the model and refreshes their rows. It unsubscribes when the view is
 * destroyed.
 */
package io.belvinor.android.podcast.app.inbox.guide.presenter

import io.belvinor.android.podcast.app.inbox.guide.contract.GuideListView
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideModel
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.app.inbox.guide.model.InboxGuideItem
import io.belvinor.android.podcast.app.inbox.guide.model.InterestGuideItem
import io.belvinor.android.podcast.app.inbox.guide.model.LoadMoreGuideItem
import io.belvinor.android.podcast.app.inbox.guide.model.SwipeGuideItem
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.episodestate.VisibilityNotifier
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.adapter.builder.RvMakeResult
import io.belvinor.android.podcast.utils.view.loadmore.adapter.indexOfItem
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class GuidePresenter(
    private val model: GuideModel,
    private val view: GuideListView
) : GuideView {

    private var pagingData: RvMakeResult<Any>? = null
    /**
     * Becomes true the first time refreshing is hidden; it makes the next showing reload a list
     * that holds no episode.
     */
    private var guideDismissed = false
    private val swipeDelegate = VisibilityNotifier(
        view::changeVisible
    )

    /**
     * Row indices are looked up before the model's sync removes the wrappers from the list;
     * wrappers with no differ or a negative index are skipped.
     */
    init {
        val cls = SelectionManager.addListListener { wrappers: List<EpisodeWrapper> ->
            wrappers
                .mapNotNull { wrapper -> getDiffer()?.differ?.indexOfItem(wrapper) }
                .filter { it >= 0 }
                .also {
                    updateWrappersOf(wrappers)
                }.forEach { index -> view.refreshItem(index) }
        }
        // The value returned when adding the listener is invoked on destroy to unregister it.
        view.onDestroy { cls() }
    }

    private fun getItemList(): ListStore<Any>? {
        return getPagingData()?.model?.requester
    }

    private fun getDiffer(): DiffAdapter<Any>? {
        return getPagingData()?.model?.rvPresenter
    }

    fun getPagingData(): RvMakeResult<Any>? {
        return pagingData
    }

    private fun updateWrappersOf(list: List<EpisodeWrapper>) {
        getItemList()?.also { model.syncWrappers(it, list) }
    }

    fun clearLoadState() {
        getItemList()?.refresh()
    }

    override fun showLoading(visible: Boolean) {
        swipeDelegate.showLoading(visible)
    }

    override fun refresh() {
        view.showLoading()
    }

    override fun setPagingData(pagingData: RvMakeResult<Any>?) {
        this.pagingData = pagingData
    }

    /**
     * Interest and load-more guides are cleared either way; the loading indicator is hidden only
     * for subscribed users.
     */
    override fun updateGuides(isSubscribed: Boolean) {
        getItemList()?.removeIf { it is InterestGuideItem }
        getItemList()?.removeIf { it is LoadMoreGuideItem }
        if (isSubscribed) hideLoading()
    }

    override fun isSubscribedState(): Boolean = model.isSubscribed

    override fun hideLoading() {
        view.hideLoadingIndicator()
    }

    override fun observeInterestTags(listener: (List<InterestTag>) -> Unit) {
        model.observeInterestTags(listener)
    }

    /**
     * Hiding and showing both toggle visibility through swipeDelegate. On showing with
     * SubscribeCallbacks active, an interest guide goes to the top unless one is already listed.
     */
    override fun showRefreshing(visible: Boolean) {
        swipeDelegate.showRefreshing(visible)
        if (!visible) {
            guideDismissed = true
        } else {
            // once hidden, a list without any episode is loaded again when shown
            if (guideDismissed && getItemList()?.items?.firstOrNull { it is EpisodeWrapper } == null) {
                clearLoadState()
            }
            if (SubscribeCallbacks.isActive()) {
                getItemList()
                    ?.takeIf { list -> list.items.none { it is InterestGuideItem } }
                    ?.add(0, InterestGuideItem())
            }
        }
    }

    override fun isInterestGuideGroup(): Boolean = model.isInterestGuideGroup()

    /**
     * Removes InboxGuideItem rows; interest and load-more guides are removed in updateGuides.
     */
    override fun removeInterestGuides() {
        getItemList()?.removeIf { it is InboxGuideItem }
    }

    /**
     * Appends the load-more guide only when the list holds exactly one item and that item is an
     * interest guide, as on an empty first page.
     */
    override fun addLoadMoreGuide() {
        getItemList()
            ?.also {
                val last = it.items.lastOrNull()
                if (it.items.size == 1 && last is InterestGuideItem) {
                    it.add(LoadMoreGuideItem)
                }
            }
    }

    /**
     * Storing false also keeps insertGuideItems from adding the swipe guide to later pages.
     */
    override fun dismissSwipeGuide() {
        getItemList()?.removeIf { it is SwipeGuideItem }
        model.setSwipeGuideShown(false)
    }

    /**
     * Sends a single changed episode through the same model sync used for selection changes.
     */
    override fun onEpisodeUpdated(wrapper: EpisodeWrapper) {
        updateWrappersOf(listOf(wrapper))
    }
}
