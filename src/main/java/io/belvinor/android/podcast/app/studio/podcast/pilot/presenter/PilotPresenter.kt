/*
 * Drives the pilot podcast page. On construction it loads the podcast through the model, stores it
 * and fills the page. A subscribed flag, combined with the model's launch tips state, decides
 * whether refreshing is enabled. Click callbacks read the stored podcast and do nothing while it
 * is null. Because init comes after the subscribed property, the flag is already set up even if
 * the load completes at once.
 */
package io.belvinor.android.podcast.app.studio.podcast.pilot.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.recorder.studio.data.RecorderEmptyState
import io.belvinor.android.podcast.app.recorder.studio.data.RecordingId
import io.belvinor.android.podcast.app.singleton.cosmos.recorderUrl
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.app.studio.podcast.pilot.contract.PilotPresenterContract
import io.belvinor.android.podcast.app.podcaster.detail.view.PodcastPageActions
import io.belvinor.android.podcast.app.podcaster.detail.view.PodcasterDetailView
import io.belvinor.android.podcast.model.canShare
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.isReviewPending
import io.belvinor.android.podcast.model.isReviewRejected
import io.belvinor.android.podcast.remote.net.toast.ErrorToasts
import io.belvinor.android.podcast.remote.model.Podcast
import org.greenrobot.eventbus.Subscribe

class PilotPresenter(
    private val page: PodcastPageActions,
    private val model: PodcasterDetailView
) : PilotPresenterContract {

    /**
     * Copied from podcast.isRemoved on each load; while it is true, refreshing stays off and
     * onShareClick returns early.
     */
    private var subscribed = false

    private fun setSubscribed(bool: Boolean) {
        this.subscribed = bool
        refreshButtonState()
    }

    /**
     * Runs on each successful load and again from the callback set in onSubscribeClick; the
     * podcast is stored first, so later clicks see it.
     */
    private fun bindPodcast(podcast: Podcast) {
        model.podcast = podcast
        page.sharePodcast(podcast)

        setSubscribed(podcast.isRemoved)

        val isPending = podcast.isReviewPending
        val isReject = podcast.isReviewRejected
        page.updateTipsVisibility(
            launchTips = subscribed,
            fastForwardTips = isPending,
            studioTips = isReject,
            isTelephone = podcast.canShare()
        )
    }

    private fun refreshButtonState() {
        // Worked case: launch tips off and not subscribed gives true; if either one is true, the
        // result is false.
        val canRefresh = model.isLaunchTipsEnabled().not() && subscribed.not()
        page.setRefreshing(canRefresh)
    }

    init {
        model.loadPodcast()
            .doOnSuccess { podcast -> bindPodcast(podcast) }
            .doOnError({ e: Throwable ->
                if (ErrorToasts.getResponseCode(e) == 1027) {
                    page.finish()
                }
            })
            .subscribe()
    }

    override fun onPageShown() {
        model.dismissStudioTips()
    }

    override fun onOpenDetail() {
        model.podcast?.let { podcast ->
            podcast.pid?.let { pid ->
                page.openUrl(pid)
            }
        }
    }

    override fun onFollowClick() {
        model.podcast?.let { podcast ->
            page.openPilot(podcast, this)
        }
    }

    /**
     * Checks run in order: enabled launch tips show the limit message and stop, a subscribed
     * podcast stops silently, and otherwise a podcast with a recorder URL shows it as a toast.
     */
    override fun onShareClick() {
        if (model.isLaunchTipsEnabled()) {
            page.showCount(R.string.tip_pilot_episode_beyond_limit)
            return
        }
        if (subscribed) {
            return
        }
        model.podcast?.let { podcast ->
            podcast.recorderUrl()?.let { url ->
                page.showToast(url)
            }
        }
    }

    override fun onDeleteClick() {
        // The removal runs only when the page invokes this close callback; the empty state is
        // shown once the model's removal completes.
        page.setOnClosed {
            model.podcast?.let { podcast ->
                podcast.pid?.let { pid ->
                    model.remove(pid)
                        .doOnComplete { page.showEmptyState() }
                        .subscribe()
                }
            }
        }
    }

    override fun onTipsClick() {
        page.showToast("https://www.podcastapp.example/hybrid/pilot-tips".webUrl())
    }

    override fun onRetry() {
        model.dismiss12Tips()
    }

    override fun onSubscribeClick() {
        model.podcast?.let { podcast ->
            val podcastState = page.createPodcastState(podcast)
            // createPodcastState may return null, and then no callback is set; the callback runs
            // with the podcast as its receiver and rebinds the page.
            podcastState?.let {
                it.setPodcastCallback {
                    bindPodcast(this)
                }
            }
        }
    }

    override fun onRemoveItem(id: String) {
        page.afterLoginSuccess {
            model.removeEpisode(id)
        }
    }

    override fun onReload() {
        refreshButtonState()
    }

    override fun onMoreClick() {
        model.dismissLaunchTips()
    }

    override fun onShareEpisode() {
        model.podcast?.let { podcast ->
            page.openPodcast(podcast)
        }
    }

    override fun onRefreshClick() {
        onOpenDetail()
    }

    @Subscribe
    fun onEvent(event: RecordingId) {
        // Passes the event's id to the model and hides the progress indicator from the model's
        // completion callback.
        model.onPodcastChanged(event.id) { page.hideProgress() }
    }

    @Subscribe
    fun onEvent(event: RecorderEmptyState) {
        // Nothing is passed on while model.podcast is null.
        model.podcast?.let { page.openEditPodcast(it) }
    }
}
