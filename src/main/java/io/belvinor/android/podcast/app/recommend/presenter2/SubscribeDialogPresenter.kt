/*
 * Drives the recommendation dialog. It fetches a recommendation through RecommendPodcastModel,
 * hands it to the view for display and animation, subscribes or dismisses on user action, and
 * records tracking events. closeBlock gets true only from visibilityListener and false from every
 * other close.
 */
package io.belvinor.android.podcast.app.recommend.presenter2

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.recommend.RecommendAnimator
import io.belvinor.android.podcast.app.recommend.RecommendRepository
import io.belvinor.android.podcast.app.recommend.RecommendViewControl
import io.belvinor.android.podcast.app.recommend.model2.RecommendPodcastModel
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl

class SubscribeDialogPresenter(
    private val view: RecommendAnimator,
    private val closeBlock: (normalClose: Boolean) -> Unit,
    private val addSubscribeEmptyBlockIfNeed: () -> Unit
) : RecommendViewControl {

    private val model: RecommendRepository = RecommendPodcastModel()
    /**
     * Passed to the view's animators. Whatever visibility it is handed is animated with duration
     * 1000, then closeBlock(true) runs.
     */
    private val visibilityListener: (visible: Boolean) -> Unit = { visible ->
        view.animRecommend(visible, 1000) { closeBlock(true) }
    }

    override fun showRecommend() {
        trackClick("content_view", isView = true)
    }

    override fun hideRecommend() {
        // The hide animator is obtained before subscribing, so onSubscribeFailed can run it on
        // error or when handleAction returns null.
        val hide = view.getAnimator(true, visibilityListener)
        val onSubscribeFailed = {
            hide()
            view.getAnimator(false, visibilityListener)
        }

        // nothing to subscribe is handled like a failed subscription
        model.handleAction(view.getPodcastInfo())
            ?.doOnComplete { trackClick("subscribe_click") }
            ?.doOnError { onSubscribeFailed() }
            ?.subscribe()
            ?: onSubscribeFailed()
    }

    override fun closeRecommend(byUser: Boolean, duration: Long) {
        view.animRecommend(false, duration) { closeBlock(false) }
        // Only a user close dismisses the recommendation through the model and is tracked; other
        // closes just animate.
        if (byUser) {
            model.refresh()
            trackClick("dismiss_click")
        }
    }

    override fun dismissRecommend() {
        model.observeRecommended()
            .doOnSuccess {
                // When show is false the podcast is not bound, and the animation hides the dialog.
                if (it.show) {
                    view.showPodcast(it)
                    addSubscribeEmptyBlockIfNeed()
                }
                view.animRecommend(it.show) { closeBlock(false) }
            }
            .doOnError {
                // if catch error, close recommend
                closeRecommend()
            }
            .subscribe()
    }

    override fun resetRecommend() {
        // Does nothing unless a recommendation with a pid is cached.
        model.recommendedPodcast
            ?.podcast
            ?.pid
            ?.also {
                view.bindPodcastId(it.podcastUrl())
                trackClick("content_click")
            }
    }

    /**
     * Every event carries page names from the view. The pid and the finished-episode text are
     * added only when present, and isView picks a view event over a click.
     */
    private fun trackClick(eventId: String, isView: Boolean = false) {
        track {
            addPageNamesFromGetter(view.getPodcastInfo())
            val recommended = model.recommendedPodcast
            recommended?.podcast?.pid?.also { addContentInfo(ContentType.PODCAST, it) }
            recommended
                ?.finishedEpisodeCountText
                ?.also {
                    contentAddInfo {
                        type = "SUBSCRIPTION_GUIDE"
                        content = it
                    }
                }
            if (isView) addViewEvent(eventId) else addClickEvent(eventId)
        }
    }
}
