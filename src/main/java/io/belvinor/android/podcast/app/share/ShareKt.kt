/*
 * Shares episodes and podcasts, draws the draft background, and shows or hides a draft indicator.
 * Sharing fetches the item by id and, on success, passes it to the sso share function of the
 * activity found from the view, along with a ContentTracker built from the view's page names. The
 * draft indicator asks PodcasterApi for the pilot ids of a self-hosted podcast. It shows the
 * indicator if either id has a non-empty cached raw recording file.
 */
package io.belvinor.android.podcast.app.share

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.recorder.studio.contract.RecordingFileNames
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.pageNamesOfView
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.isSelfHosting
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.shareEpisode as ssoShareEpisode
import io.belvinor.android.podcast.sso.sharePodcast as ssoSharePodcast
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.storage.StorageDirs
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivityFromView
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.res.ColorUtils
import java.io.File

/**
 * Being inline, the lambda is inlined at the call site; a null or removed podcast only shows the
 * toast and never runs function.
 */
inline fun runIfPodcastAvailable(podcast: Podcast?, function: () -> Unit) {
    if (podcast == null || podcast.isRemoved) {
        ToastUtils.showToast(R.string.toast_when_podcast_removed)
    } else {
        function()
    }
}

/**
 * LayerDrawable draws in array order, so the stripe sits below a top-to-bottom gradient from the
 * colour at 8% alpha to fully transparent white.
 */
fun createDraftBackground(color: Int): Drawable {
    val stripe = StripeDrawable().apply {
        colors = StripeDrawable.lightColors
    }
    val linearGradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(ColorUtils.withAlpha(color, 0.08f), ColorUtils.withAlpha(Color.WHITE, 0f))
    )
    return LayerDrawable(arrayOf(stripe, linearGradient))
}

/**
 * Both getters call ResourceUtils.getPixelSize again on every read instead of caching a value.
 */
val sheetWidth: Int get() = ResourceUtils.getPixelSize(360)
val sheetHeight: Int get() = ResourceUtils.getPixelSize(279)

/**
 * A null id gives false, and a file that exists but has zero length also counts as not cached.
 */
fun String?.hasCachedFile(): Boolean {
    return this != null && cacheFileFor().exists() && cacheFileFor().length() > 0
}

/**
 * Only builds the path from RecordingFileNames.rawFileName under StorageDirs.filesDir(); nothing
 * is created or checked here.
 */
fun String.cacheFileFor(): File {
    val fileName = RecordingFileNames.rawFileName(this)
    return File(StorageDirs.filesDir(), fileName)
}

/**
 * The share sheet opens only if the request succeeds and findFragmentActivityFromView finds an
 * activity; otherwise nothing is shown.
 */
fun View.shareEpisode(eid: String) {
    EpisodeRemote.getEpisode(eid).wrapEpisode().doOnSuccess { wrapper -> showEpisodeShare(wrapper) }.subscribe()
}

private fun View.showEpisodeShare(epi: EpisodeWrapper) {
    findFragmentActivityFromView()?.let { act ->
        act.ssoShareEpisode(epi, ContentTracker(pageNamesOfView).withEpisode(epi, ViewPageTrackable(this)))
    }
}

fun View.sharePodcast(pid: String) {
    PodcastApi2.getPodcast(pid).doOnSuccess { podcast -> showPodcastShare(podcast) }.subscribe()
}

private fun View.showPodcastShare(pod: Podcast) {
    findFragmentActivityFromView()?.let { act ->
        act.ssoSharePodcast(pod, ContentTracker(pageNamesOfView).withPodcast(pod, ViewPageTrackable(this)))
    }
}

fun updateDraftIndicator(podcast: Podcast?, ivDraftIndicator: ImageView) {
    // The let yields null when the podcast is null, removed, not self-hosting, or has a null pid.
    val disposable = podcast?.takeIf { !it.isRemoved && it.isSelfHosting }?.pid?.let {
        PodcasterApi.getPilotPodId(it)
                .doOnSuccess { pilotPodId ->
                    ivDraftIndicator.visibility = if (pilotPodId.podcastId.hasCachedFile() || pilotPodId.pilotPodcastId.hasCachedFile()) View.VISIBLE else View.GONE
                }.subscribe()
    }
    // In those null cases the indicator is hidden at once; otherwise it keeps its current
    // visibility until getPilotPodId succeeds.
    if (disposable == null) {
        ivDraftIndicator.visibility = View.GONE
    }
}
