/*
 * Builds a two-page home feed from several remote sources and lets view callbacks drop single
 * sections afterwards. A first-page request (null key) starts the second-page fetches in the
 * background, then fetches banners, horizontal recommendations and pickers together and builds the
 * first page. Each refresh method stores its result in a nullable field through its apply method,
 * and the emit methods read those fields in a fixed order to build the list. The second page is
 * kept in a subject until the next loadPage call with a non-null key, and each dismiss callback
 * nulls a field and removes the matching item from the list store.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.reactivex.subjects.ReplaySubject
import io.belvinor.android.podcast.app.episodelist.EpisodeListView
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.model.convert.rx.mapTopLists
import io.belvinor.android.podcast.model.convert.rx.wrapCollectionItems
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePickerPackage
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePickers
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodes
import io.belvinor.android.podcast.model.convert.rx.wrapRecommendedPickPages
import io.belvinor.android.podcast.model.wrapper.model.DisRecomCollWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.remote.api.DisRecomApi
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.api.PickApi
import io.belvinor.android.podcast.remote.api.PickerApi
import io.belvinor.android.podcast.remote.api.ResBannerApi
import io.belvinor.android.podcast.remote.api.TopListApi
import io.belvinor.android.podcast.remote.api.UserInterestApi
import io.belvinor.android.podcast.remote.api.http.doOnNetworkError
import io.belvinor.android.podcast.remote.model.DisRecomPodColl
import io.belvinor.android.podcast.remote.model.HoriRecomPickers
import io.belvinor.android.podcast.remote.model.ResBanner
import io.belvinor.android.podcast.remote.model.UserInterest
import io.belvinor.android.podcast.utils.list.replaceAll as forceReplace
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

class HomeFeedPresenter : EpisodeListView {

    private var bannerGroup: BannerGroup? = null
    private var mediumBannerGroup: MediumBannerGroup? = null
    private var billboardGroup: RecomPickersItem? = null
    private var topListGroup: TopListGroup? = null
    private var userInterestGroup: UserInterestItem? = null
    private var loadingItem: EmptyItem? = null
    private var recomPickGroup: PickListItem? = null
    private var squareGroup: EpisodeListItem? = null
    /**
     * Already converted to list items by applyDisRecom, so emitAll adds them as they are.
     */
    private var disRecomItems: List<Any>? = null
    /**
     * Set by setItemDecoration; until then every store edit below is skipped by the null check.
     */
    private var requester: ListStore<Any>? = null
    /**
     * Holds the second-page result; replay lets a subscriber that arrives after the fetch finished
     * still receive it.
     */
    private var secondPageDataSubject: ReplaySubject<Pair<List<Any>, Any?>>? = null
    /**
     * Subscription of the running second-page fetch, disposed when a new one starts.
     */
    private var secondPageDisposable: Disposable? = null
    /**
     * Set by emitAll once the second page is built and reset by refreshAll; setRefreshing only
     * adds the loading row to the store while this is true.
     */
    private var feedLoaded = false
    /**
     * Kept across refreshes: refreshPickers lets its errors through only while this list is empty.
     */
    private val pickers = mutableListOf<EpisodeWrapperPicker>()
    /**
     * Returned by getListAdapter; false until the first refreshAll.
     */
    private var viewState: FlagItem = FlagItem(false)

    private fun addIfNotNull(list: MutableList<Any>, item: Any?) {
        item?.let { list += it }
    }

    /**
     * Subscribes to the three first-page fetches together and builds the list only after all of
     * them complete. Banner and horizontal fetches swallow their errors, so only a picker failure
     * while no pickers are held can fail the returned Single.
     */
    private fun refreshAll(): Single<Pair<List<Any>, Any?>> {
        viewState = FlagItem(true)
        StationService.start()
        feedLoaded = false
        return Completable.mergeArray(
            refreshBanners(),
            refreshHoriRecom(),
            refreshPickers()
        ).andThen(Single.create<Pair<List<Any>, Any?>> { emitFullList(it) })
    }

    /**
     * First-page order: placeholder (only when SubscribeCallbacks is not active), top banners,
     * horizontal recommendations, then the pickers framed by a divider and a footer. Example: no
     * banners, no recommendations and three pickers give divider, three pickers, footer, plus the
     * placeholder if it applies. The Unit key is non-null, so the next loadPage call goes to
     * loadSecondPage.
     */
    private fun emitFullList(emitter: SingleEmitter<Pair<List<Any>, Any?>>) {
        emitter.onSuccess(mutableListOf<Any>().apply {
            if (!SubscribeCallbacks.isActive()) {
                add(PlaceholderItem())
            }
            addIfNotNull(this, bannerGroup)
            addIfNotNull(this, billboardGroup)

            if (pickers.isNotEmpty()) {
                add(DividerItem())
                addAll(pickers)
                add(FooterItem())
            }
        } to Unit)
    }

    /**
     * Uses the subject started by the last first-page load, or starts one if there is none;
     * firstOrError yields its single list, or the error the fetch reported.
     */
    private fun loadSecondPage(): Single<Pair<List<Any>, Any?>> =
        (secondPageDataSubject ?: createFeedStream()).hide()
            .firstOrError()

    private fun refreshBanners(): Completable {
        return ResBannerApi.bannersForDiscover()
            .doOnSuccess(::applyBanners)
            .doOnNetworkError {
                bannerGroup = null
                mediumBannerGroup = null
            }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun applyBanners(banners: List<ResBanner>) {
        // A missing position counts as TOP, and positions other than TOP and MEDIUM are dropped.
        // Example: positions null, TOP, MEDIUM, SIDE give a top group of two and a medium group of
        // one.
        val topBanners = banners.filter { it.position == null || it.position == "TOP" }
        val mediumBanners = banners.filter { it.position == "MEDIUM" }
        // An empty side yields null rather than an empty group, so no section is added for it.
        bannerGroup = topBanners.takeIf { it.isNotEmpty() }?.map { ResBannerWrapper(it) }
            ?.let(::BannerGroup)
        mediumBannerGroup = mediumBanners.takeIf { it.isNotEmpty() }?.map { ResBannerWrapper(it) }
            ?.let(::MediumBannerGroup)
    }

    /**
     * Fills topListGroup for the second page; billboardGroup is filled by refreshHoriRecom
     * instead.
     */
    private fun refreshBillboard(): Completable {
        return TopListApi.list()
            .mapTopLists()
            .doOnSuccess(::applyBillboard)
            .doOnNetworkError { topListGroup = null }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun applyBillboard(billboards: List<TopListWrapper>) {
        topListGroup = billboards.takeIf { it.isNotEmpty() }?.let(::TopListGroup)
    }

    private fun refreshHoriRecom(): Completable {
        return PickerApi.listHori()
            .flatMap(::mapHoriPickers)
            .doOnSuccess(::applyHoriPickers)
            .doOnNetworkError { billboardGroup = null }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Wraps the picker contents and keeps the raw response paired with them, since
     * applyHoriPickers needs both.
     */
    private fun mapHoriPickers(recomPickers: HoriRecomPickers) = Single.just(recomPickers.contents)
        .wrapEpisodePickers()
        .map { pickers -> pickers to recomPickers }

    private fun applyHoriPickers(m: Pair<List<EpisodeWrapperPicker>, HoriRecomPickers>) {
        val (pickers, recomPickers) = m
        // The response is kept on the item so hideLoading can pass it to
        // PickerApi.dismissRecommendation.
        billboardGroup = pickers.takeIf { it.isNotEmpty() }?.toList()?.let(::RecomPickersItem)
            ?.apply {
                this.recomPickers = recomPickers
            }
    }

    private fun refreshNewbie(): Completable {
        return UserInterestApi.listAll()
            .doOnSuccess(::applyUserInterest)
            .doOnNetworkError { userInterestGroup = null }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun applyUserInterest(interest: UserInterest) {
        // Only set when the response asks for the interest selection to be shown.
        userInterestGroup = interest.takeIf { it.showUserInterestSelect }?.let(::UserInterestItem)
    }

    /**
     * The isEmpty check runs when this chain is built, not when it fails: on the first load a
     * picker failure fails the whole first page, while later failures complete normally.
     */
    private fun refreshPickers(): Completable {
        return PickerApi.first()
            .wrapEpisodePickerPackage()
            .doOnSuccess(::applyPickers)
            .doOnNetworkError { pickers.clear() }
            .ignoreElement()
            // errors are only passed on while there are no pickers to show yet
            .let { if (pickers.isEmpty()) it else it.onErrorComplete() }
    }

    private fun applyPickers(list: List<EpisodeWrapperPicker>) {
        pickers.forceReplace(list)
    }

    private fun refreshRecommend(): Completable {
        return DisRecomApi.list()
            .wrapCollectionItems()
            .doOnSuccess(::applyDisRecom)
            .doOnNetworkError { disRecomItems = null }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun applyDisRecom(list: List<Any>) {
        // Collections of the user-profile-picture type become EpisodeItem, other
        // DisRecomCollWrapper values EpisodeWrapperItem, DisRecomPodColl values
        // DisRecomPodCollItem; anything else is dropped.
        disRecomItems = mutableListOf<Any>().apply {
            list.forEach {
                addIfNotNull(
                    this,
                    when (it) {
                        is DisRecomCollWrapper -> {
                            if (it.isUserProfilePictureType()) it.let(::EpisodeItem)
                            else it.let(::EpisodeWrapperItem)
                        }
                        is DisRecomPodColl -> it.let(::DisRecomPodCollItem)
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * Each call replaces the subject and disposes the previous fetch, so only the latest load can
     * emit. The five fetches swallow their errors, so the subject normally gets one list with a
     * null key, which ends paging, and then completes.
     */
    private fun createFeedStream(): ReplaySubject<Pair<List<Any>, Any?>> {
        val subject = ReplaySubject.create<Pair<List<Any>, Any?>>()
        secondPageDataSubject = subject

        secondPageDisposable?.dispose()
        secondPageDisposable = Completable.mergeArray(
            refreshBillboard(),
            refreshSquare(),
            refreshNewbie(),
            refreshUserPick(),
            refreshRecommend()
        ).andThen(Single.create<List<Any>> { emitAll(it) })
            .doOnSuccess { list ->
                subject.onNext(list to null)
                subject.onComplete()
            }
            .doOnError { subject.onError(it) }
            .subscribe()

        return subject
    }

    /**
     * Second-page order: top lists, recommended picks, medium banners, collection items, square
     * episodes, user interest, then the loading row if a refresh is in progress. Setting
     * feedLoaded here lets setRefreshing add the loading row to the store from now on.
     */
    private fun emitAll(emitter: SingleEmitter<List<Any>>) {
        mutableListOf<Any>().apply {
            addIfNotNull(this, topListGroup)
            addIfNotNull(this, recomPickGroup)
            addIfNotNull(this, mediumBannerGroup)
            disRecomItems?.let { addAll(it) }
            addIfNotNull(this, squareGroup)
            addIfNotNull(this, userInterestGroup)
            addIfNotNull(this, loadingItem)
            feedLoaded = true
            emitter.onSuccess(this)
        }
    }

    private fun refreshSquare(): Completable {
        return EpisodeApi.picksSquare()
            .wrapEpisodes()
            .doOnSuccess(::applySquare)
            .doOnNetworkError { squareGroup = null }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun applySquare(list: List<EpisodeWrapper>) {
        squareGroup = list.takeIf { it.isNotEmpty() }?.let(::EpisodeListItem)
    }

    private fun refreshUserPick(): Completable {
        return PickApi.listRecommend()
            .wrapRecommendedPickPages()
            .doOnSuccess(::applyUserPick)
            .doOnNetworkError { recomPickGroup = null }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun applyUserPick(m: Pair<List<PickWrapper>, Any?>) {
        val (list) = m
        recomPickGroup = list.takeIf { it.isNotEmpty() }
            ?.let(::PickListItem)
    }

    /**
     * Turning refreshing off removes every EmptyItem from the store. Turning it on keeps a new
     * loadingItem for the next emitAll and, once the feed is loaded, appends it to a non-empty
     * store that has none yet, so this path never adds a second one.
     */
    override fun setRefreshing(refreshing: Boolean) {
        loadingItem = if (refreshing) EmptyItem() else null
        if (!refreshing) {
            requester?.removeIf { it is EmptyItem }
        } else if (feedLoaded) {
            requester?.run {
                if (!isEmpty() && items.none { it is EmptyItem }) {
                    loadingItem?.let { add(it) }
                }
            }
        }
    }

    /**
     * Reads the persisted boolean that setEmptyVisible writes under the same key; false if it was
     * never written.
     */
    override fun isLoading(): Boolean =
        PersistenceHolder.persistence.getWithDefault("popup_tip_station_seek_tip_shown", false)

    /**
     * Each dismiss callback clears its field so later list builds leave the section out until a
     * fetch sets it again, and removes it from the current list through the store.
     */
    override fun showError() {
        mediumBannerGroup = null
        requester?.removeIf { it is MediumBannerGroup }
    }

    override fun hideError() {
        // Only the store changes; emitFullList adds a new placeholder again whenever
        // SubscribeCallbacks is not active.
        requester?.removeIf { it is PlaceholderItem }
    }

    override fun getListAdapter(): FlagItem = viewState

    override fun showLoading() {
        bannerGroup = null
        requester?.removeIf { it is BannerGroup }
    }

    override fun setEmptyVisible(visible: Boolean) {
        PersistenceHolder.persistence.put("popup_tip_station_seek_tip_shown", visible)
    }

    override fun hideLoading() {
        // The dismissal call is subscribed to without waiting for its result before the item is
        // dropped.
        billboardGroup?.recomPickers?.let {
            PickerApi.dismissRecommendation(it).subscribe()
        }
        billboardGroup = null
        requester?.removeIf { it is RecomPickersItem }
    }

    override fun setItemDecoration(requester: ListStore<Any>) {
        this.requester = requester
    }

    override fun loadPage(key: Any?): Single<Pair<List<Any>, Any?>> {
        // A null key starts a fresh second-page fetch and then returns the first page; the subject
        // returned by createFeedStream is not used here, only its replacement of the stored
        // subject.
        return if (key == null) createFeedStream().let { refreshAll() }
        else loadSecondPage()
    }

    override fun scrollToTop() {
        userInterestGroup = null
        requester?.removeIf { it is UserInterestItem }
    }
}
