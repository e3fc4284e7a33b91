/*
 * Builds the paged feed for one podcast. bindModel stores the pid in the header state and emits
 * it. Each loadPage waits for that pid, fetches episodes (filtered or paged) and tags them for
 * tracking; on the first page only, it adds the header and the first bulletin and banner. Filter,
 * refresh and loadThen calls update the shared state (filterLabels, refresh, the banner cache
 * flag, doneCallback) and then ask the view to refresh. A constructor pid only starts a one-off
 * bulletin fetch.
 */
package io.belvinor.android.podcast.app.subscribeguide

import com.ralrero.podcast.proto.ContentType
import app.rx.ext.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import io.belvinor.android.podcast.app.podlist.contract2.FeedView
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.buildEvent as trackOnlyEvent
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodePage
import io.belvinor.android.podcast.model.isPrivate
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.wrapper.model.BannerWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.BulletinApi
import io.belvinor.android.podcast.remote.api.PodEpisodeApi
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.result.PodEpiListResult
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class HomePresenterImpl(
    private val enablePaging: Boolean,
    pid: String?
) : FeedView {

    /**
     * Replays the latest pid, so a loadPage started before bindModel waits for it and later ones
     * get it at once.
     */
    private val pidSubject = BehaviorSubject.create<String>()
    private var filterLabels: List<String> = ArrayList()
    /**
     * Stays null until setRefreshing is called, then keeps its last value for later non-filtered
     * requests.
     */
    private var refresh: Boolean? = null
    private var view: ListStore<Any>? = null
    /**
     * Serves as the filter header item and as the source of getPid.
     */
    private var filterState = PodEpiTitleData()
    private val bannerCache = BannerCache()
    private var doneCallback: (() -> Unit)? = null
    private var resultListener: ((PodEpiTitleData) -> Unit)? = null
    private var bulletinListener: ((Bulletin) -> Unit)? = null

    /**
     * doFinally fires on success, error or disposal, so a pending loadThen callback runs however
     * this page load ends.
     */
    override fun loadPage(loadMoreKey: Any?): Single<Pair<List<Any>, Any?>> {
        return pidSubject
            .firstOrError()
            .flatMap<Pair<List<Any>, Any?>> {
                loadEpisodesPage(loadMoreKey, it)
            }
            .doFinally {
                invokeDoneCallback()
            }
    }

    init {
        // The first bulletin reaches bulletinListener only if the listener is set before this
        // response arrives.
        pid?.let {
            BulletinApi
                .getBulletins(it)
                .doOnSuccess {
                    onBulletinsLoaded(it)
                }
                .subscribe()
        }
    }

    private fun onBulletinsLoaded(bulletins: List<Bulletin>) {
        bulletins.firstOrNull()?.let { bulletin ->
            bulletinListener?.invoke(bulletin)
        }
    }

    /**
     * Example: the first page (key null) yields [BulletinItem?, BannerItem?, header, episodes...],
     * while a later key yields the episodes alone.
     */
    private fun loadEpisodesPage(loadMoreKey: Any?, pid: String): Single<Pair<MutableList<Any>, Any?>> {
        return getEpisodeList(pid, loadMoreKey)
            .map {
                toPageKey(
                    it
                )
            }
            .wrapEpisodePage()
            .map {
                prependFilterHeader(loadMoreKey, it)
            }
            .let {
                if (loadMoreKey == null) {
                    // zip waits for both sources, so a failing bulletin or banner request fails
                    // the first page too.
                    it.zipWith(loadBannerPage(enablePaging)) { listLoadMoreKey, bulletinsAndBanners ->
                        mergeBannersAndBulletins(listLoadMoreKey, bulletinsAndBanners)
                    }
                } else {
                    it
                }
            }
    }

    private fun getEpisodeList(pid: String, loadMoreKey: Any?): Single<PodEpiListResult> {
        // With filter labels set, loadMoreKey and refresh are not sent.
        return if (filterLabels.isNotEmpty()) {
            PodEpisodeApi.getEpisodesByFilter(pid, filterLabels)
        } else {
            PodEpisodeApi.getEpisodes(
                pid, loadMoreKey, refresh
            )
        }
    }

    private fun toPageKey(result: PodEpiListResult): Pair<List<Episode>, Any?> =
        Pair(result.epis, result.loadMoreKey)

    private fun prependFilterHeader(
        loadMoreKey: Any?,
        pair: Pair<List<EpisodeWrapper>, Any?>
    ): Pair<MutableList<Any>, Any?> {
        val (wrappers, nextKey) = pair
        trackEpisodes(wrappers)
        val list: MutableList<Any> = wrappers.toMutableList()
        // let returns Unit for a non-null key, so the elvis branch runs only when the key is null.
        loadMoreKey?.let {
            // no filter header if start from middle
        } ?: list.add(0, filterState)
        return Pair(list, nextKey)
    }

    private fun mergeBannersAndBulletins(
        pair: Pair<List<Any>, Any?>,
        bannersAndBulletins: Pair<List<Bulletin>, List<BannerWrapper>>
    ): Pair<MutableList<Any>, Any?> {
        val (bulletins, banners) = bannersAndBulletins
        val (list, nextKey) = pair
        val visibleBannerItems = ArrayList<Any>().apply {
            // use first bulletin only
            bulletins.firstOrNull()?.takeIf {
                val podcast = it.podcast
                podcast != null && !podcast.isPrivate
            }?.let {
                add(BulletinItem(it))
            }

            // use first banner only
            banners.firstOrNull()?.let {
                add(BannerItem(it))
            }
        }
        // Example: public bulletin b1, banners [w1, w2] and list [header, e1] give
        // [BulletinItem(b1), BannerItem(w1), header, e1].
        val newList = list.toMutableList()
        newList.addAll(0, visibleBannerItems)
        return Pair(newList, nextKey)
    }

    private fun loadBannerPage(enableBanner: Boolean): Single<Pair<List<Bulletin>, List<BannerWrapper>>> {
        // Uses getPid rather than the pid passed to loadPage; bindModel sets both from model.pid
        // before emitting.
        val bulletinsObs = BulletinApi.getBulletinsByPid(getPid())
        // enableBanner receives enablePaging, so banners appear only when paging is enabled.
        return if (enableBanner) {
            bulletinsObs.zipWith(bannerCache.loadBanners(getPid()))
        } else {
            bulletinsObs.map {
                toBannerPage(it)
            }
        }
    }

    private fun toBannerPage(it: List<Bulletin>) = Pair(it, emptyList<BannerWrapper>())

    override fun bindModel(model: PodcastListenerSource) {
        // filterState gets the pid first, so the podcast replayed to the listener below (and
        // pidSubject) already find it there.
        applyFilterState(filterState.copy(pid = model.pid))
        // Runs on each podcast change: the header gets the episode count and the label visibility,
        // is handed to the view again, and resultListener receives it.
        model.addOnPodcastChanged {
            applyFilterState(
                filterState.copy(
                    total = it.episodeCount,
                    shouldShowFilterLabels = it.hasPopularEpisodes
                )
            )
            resultListener?.invoke(filterState)
        }

        pidSubject.onNext(model.pid)
    }

    override fun setView(view: ListStore<Any>) {
        this.view = view
    }

    override fun setFilterLabels(labels: List<String>) {
        filterLabels = labels
        // The sort button is enabled only when no labels are set.
        applyFilterState(filterState.copy(isSortButtonEnable = labels.isEmpty()))
        resultListener?.invoke(filterState)
        // Reuses cached banners, so a filter change fetches only episodes and bulletins.
        bannerCache.needRefresh = false
        // Drops the current episode items before the view refreshes.
        applyEpisodeFilter()
        view?.refresh()
    }

    override fun loadThen(block: () -> Unit) {
        doneCallback = block
        // Unlike filter and refresh changes, this forces banners to be fetched again.
        bannerCache.needRefresh = true
        view?.refresh()
    }

    override fun setResultListener(listener: (PodEpiTitleData) -> Unit) {
        this.resultListener = listener
    }

    override fun setBulletinListener(listener: (Bulletin) -> Unit) {
        bulletinListener = listener
    }

    /**
     * Each change creates a new copy, which is also handed to the view.
     */
    private fun applyFilterState(state: PodEpiTitleData) {
        filterState = state
        view?.addItem(state)
    }

    override fun getPid(): String {
        // Empty until bindModel has supplied a pid.
        return filterState.pid ?: ""
    }

    private fun applyEpisodeFilter() {
        // Only EpisodeWrapper items are removed; header, bulletin and banner items remain.
        view?.removeIf {
            it is EpisodeWrapper
        }
    }

    override fun setRefreshing(force: Boolean) {
        // force is passed to the next non-filtered episode request.
        refresh = force
        bannerCache.needRefresh = false
        applyEpisodeFilter()
        view?.refresh()
    }

    private fun trackEpisodes(episodes: List<EpisodeWrapper>) {
        episodes.forEach {
            it.trackEvent = trackOnlyEvent {
                addPageInfo(ContentType.PODCAST, it.podcastPid)
                // Episodes labelled POPULAR get an extra label entry in their tracking event.
                if (it.raw.labels.any { it.code == "POPULAR" }) {
                    contentAddInfo {
                        this.type = "EPISODE_LABEL"
                        this.title = "POPULAR"
                    }
                }
            }
        }
    }

    private fun invokeDoneCallback() {
        doneCallback?.invoke()
        // Cleared after running, so each loadThen block runs once.
        doneCallback = null
    }
}
