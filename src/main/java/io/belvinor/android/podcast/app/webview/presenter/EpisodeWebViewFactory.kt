/*
 * Builds the HybridRegistrar that links a WebView's hybrid bridge to app features: playing an
 * episode by id, sharing generic info, sharing an episode fetched by id, and the caller's
 * creation-success callback. registerHandlers adds the registrar's base handlers first, then the
 * player and playlist handlers from HybridHandlerRegistrar, then the image share handler. The
 * EpisodeWebViewFactory object and the renamed top-level function both delegate to the Activity
 * extension, for callers that pass the activity as an argument.
 */
package io.belvinor.android.podcast.app.webview.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.pageNames
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.sso.share.image.ImageShareHandler
import io.belvinor.android.podcast.sso.shareEpisode
import io.belvinor.android.podcast.sso.shareInfo
import io.belvinor.android.podcast.utils.hybridbridge.HybridRegistrar
import io.belvinor.android.webview.hybrid.HybridBridge

fun Activity.createHybridBridge(
    webView: WebView,
    createEpisodeSuccess: () -> Unit = {},
): HybridRegistrar {
    val activity = this
    // One handler per bridge, built from the WebView's context and registered with the host in
    // registerHandlers.
    val imageShareHandler = ImageShareHandler(webView.context)
    // An anonymous subclass is used so registerHandlers can add the extra handlers on top of the
    // base set.
    return object : HybridRegistrar(
        webView,
        playByEid = PlayEpisodeCallback,
        share = { info, callback ->
            if (activity is FragmentActivity) {
                // Sharing happens only when the activity is a FragmentActivity. Otherwise the
                // request is dropped and the callback is never passed on.
                activity.shareInfo(
                    info,
                    ContentTracker(activity.pageNames),
                    callback,
                )
            }
        },
        shareEpisodeCallback = { id ->
            EpisodeRemote.getEpisode(id)
                .wrapEpisode()
                .doOnSuccess { activity.shareEpisodeWithView(it) }
                .subscribe()
        },
        createEpisodeSuccess = createEpisodeSuccess,
    ) {
        override fun registerHandlers(host: HybridBridge) {
            // The base handlers go in first, then the app-specific ones, then image sharing.
            super.registerHandlers(host)
            HybridHandlerRegistrar.registerHandlers(webView, host)
            imageShareHandler.register(host)
        }
    }
}

// 播放单集统一回调处理
private object PlayEpisodeCallback : (String) -> Unit {

    /**
     * The builder block sets playImmediate so the episode starts at once instead of only being
     * queued.
     */
    private fun playEpisode(episode: EpisodeWrapper) {
        PlayerManager.episodePlayer
            .play(episode) { playImmediate = true }
    }

    /**
     * Fetches the episode by id and plays it with playImmediate = true once loaded; a failed fetch plays
     * nothing.
     */
    override fun invoke(id: String) {
        EpisodeRemote.getEpisode(id)
            .wrapEpisode()
            .doOnSuccess { playEpisode(it) }
            .subscribe()
    }
}

/**
 * Shares the episode with the first child of the content root as the tracked view. If the root is
 * not a ViewGroup, has no children, or this is not a FragmentActivity, nothing is shared.
 */
private fun Activity.shareEpisodeWithView(wrapper: EpisodeWrapper) {
    val shareView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
    if (shareView != null) {
        (this as? FragmentActivity)?.shareEpisode(
            wrapper,
            ContentTracker(pageNames)
                .withEpisode(wrapper, ViewPageTrackable(shareView))
        )
    }
}

/**
 * Call forms of [createHybridBridge] used by the guide page, the bottom-sheet web view and the
 * show-notes and podcast description pages.
 */
object EpisodeWebViewFactory {
    /**
     * Same result as the extension function, for callers that hold the activity as a plain
     * argument.
     */
    fun createHybridBridge(
        activity: Activity,
        webView: WebView,
        createEpisodeSuccess: () -> Unit = {},
    ): HybridRegistrar = activity.createHybridBridge(webView, createEpisodeSuccess)
}

/**
 * Renamed because, as a top-level function in this file, it would compile to the same JVM
 * signature as the Activity extension above.
 */
@JvmName("createHybridBridgeFor")
fun createHybridBridge(
    activity: Activity,
    webView: WebView,
    createEpisodeSuccess: () -> Unit = {},
): HybridRegistrar = activity.createHybridBridge(webView, createEpisodeSuccess)
