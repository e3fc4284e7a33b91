/*
 * Presents an episode list and links it to a FeedView model. A VisibilityNotifier reports
 * visibility, the first visible moment starts one load, and runWhenReady loads only when the last
 * notification was visible. Sorting taps are tracked and then passed on as the model's refresh
 * direction, while bulletin and filter results from the model are routed to the view. Page colors
 * flow through a PublishSubject, and each setPageListener call adds its own subscription that
 * drops repeated values.
 */
package io.belvinor.android.podcast.app.subscribeguide2

import io.reactivex.subjects.PublishSubject
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.reactivex.Observable
import io.belvinor.android.podcast.app.episodestate.VisibilityNotifier
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.app.podlist.contract2.FeedView
import io.belvinor.android.podcast.app.podlist.contract2.ListView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.model.isPrivate

class EpisodeListPresenter(
    private val model: FeedView,
    private val view: ListView,
    private val showEpisodeSorting: Boolean
) : EpisodeView {

    /**
     * Set on the first visible notification so that later visibility changes do not start another
     * load.
     */
    private var visibleOnce = false

    private val listAdapter = VisibilityNotifier(::onVisibleChange)

    override fun runWhenReady(doneCallback: () -> Unit): Boolean {
        // Returns true only when the last notified state is visible; otherwise the callback is
        // neither run nor stored.
        return (listAdapter.lastNotified == true).let {
            if (it) {
                model.loadThen(doneCallback)
            }
            it
        }
    }

    override fun bindEpisodeModel(model: PodcastListenerSource) {
        // The parameter shadows the property, so this.model is the FeedView that receives the
        // bound source.
        this.model.bindModel(model)
    }

    override fun showLoading(busy: Boolean) {
        listAdapter.showLoading(busy)
    }

    override fun showRefreshing(refreshing: Boolean) {
        listAdapter.showRefreshing(refreshing)
    }

    override fun setLoading(descend: Boolean) {
        track {
            view.pageMapping?.let { addPageNames(it) }
            addPageInfo(ContentType.PODCAST, model.getPid())
            contentInfo { content = if (descend) "descend" else "ascend" }
            addClickEvent("list_episode_by_order")
        }
        model.setRefreshing(descend)
    }

    override fun setRefreshEnabled(state: Boolean) {
        view.setLoadingState(state)
    }

    override fun showEmpty() {
        view.showEmptyView()
    }

    override fun setFilterLabels(labelList: List<String>) {
        model.setFilterLabels(labelList)
    }

    override val pidSubject: PublishSubject<Int> = PublishSubject.create()

    fun getPidObservable(): Observable<Int> {
        // hide() gives callers an Observable they cannot push values into.
        return pidSubject.hide()
    }

    override fun setPageListener(block: (Int) -> Unit) {
        // Starts at 0, so a first value of 0 is never forwarded; for the values 0, 5, 5, 3 the
        // block sees 5 and then 3.
        var lastThemeColor = 0

        pidSubject
            .doOnNext {
                // Only forward colors that differ from the last one
                if (lastThemeColor != it) {
                    lastThemeColor = it
                    block(it)
                }
            }
            .subscribe()
    }

    private fun onVisibleChange(visible: Boolean) {
        if (visible && !visibleOnce) {
            visibleOnce = true
            model.loadThen {}
        }
        // Runs on every change, whether visible or not.
        view.setEmptyState(visible)
    }

    /**
     * This init runs after listAdapter and pidSubject are initialized, so the listeners see
     * both in place.
     */
    init {
        model.setBulletinListener {
            // Bulletins are ignored entirely when sorting is not shown.
            if (showEpisodeSorting) {
                // 私密播客显示公告固定
                if (it.podcast?.isPrivate() == true) {
                    view.scrollTo(R.string.podcast_is_now_unavailable_bulletin)
                } else {
                    view.showBulletin(it)
                }
            }
        }
        model.setResultListener {
            view.showFilter(it)
        }
    }
}
