/*
 * Connects one WebView and a set of callbacks supplied by its owner to a HybridBridge, binding
 * each named bridge message to a handler object. Every constructor callback defaults to a no-op,
 * so a caller passes only the ones its page needs. The single `extras` map is given to the
 * show-notes, height-update, podcast-description and episode-create handlers, so the same instance
 * is visible to all four. Entries added with `putExtra` go into that shared instance.
 * `registerHandlers` does all the wiring and is open, so a subclass can replace or extend the set
 * of messages.
 */
package io.belvinor.android.podcast.utils.hybridbridge

import android.webkit.WebView
import io.belvinor.android.podcast.remote.model.ShareInfo
import io.belvinor.android.podcast.utils.hybrid.handler.CosmosHandlerBrowserDownload
import io.belvinor.android.podcast.utils.hybrid.handler.CosmosHandlerShareEpisode
import io.belvinor.android.podcast.utils.hybrid.handler.CosmosStatusBarLight
import io.belvinor.android.podcast.utils.hybrid.handler.CurrentUserHandler
import io.belvinor.android.podcast.utils.hybrid.handler.CanOpenSchemeHandler
import io.belvinor.android.podcast.utils.hybrid.handler.DisableScrollHandler
import io.belvinor.android.podcast.utils.hybrid.handler.EpisodeCreateHandler
import io.belvinor.android.podcast.utils.hybrid.handler.FileHandler
import io.belvinor.android.podcast.utils.hybrid.handler.HeightUpdateHandler
import io.belvinor.android.podcast.utils.hybrid.handler.NavigateHandler
import io.belvinor.android.podcast.utils.hybrid.handler.PlayEpisodeHandler
import io.belvinor.android.podcast.utils.hybrid.handler.PodcastDetailHandler
import io.belvinor.android.podcast.utils.hybrid.handler.RequestHeadersHandler
import io.belvinor.android.podcast.utils.hybrid.handler.ShareInfoHandler
import io.belvinor.android.podcast.utils.hybrid.handler.ShowNoteHandler
import io.belvinor.android.podcast.utils.hybrid.handler.SuccessHandler
import io.belvinor.android.podcast.utils.hybrid.handler.ViewCleanupHandler
import io.belvinor.android.podcast.utils.hybrid.handler.WebViewRectHandler
import io.belvinor.android.webview.hybrid.HybridBridge

/**
 * Each lambda parameter defaults to an empty body, so a message whose callback was not supplied
 * still reaches its handler but does nothing in the host.
 */
open class HybridRegistrar(
    view: WebView,
    playByEid: (String) -> Unit = {},
    share: (ShareInfo, (String) -> Unit) -> Unit = { _, _ -> },
    shareEpisodeCallback: (String) -> Unit = {},
    createEpisodeSuccess: () -> Unit = {}
) {

    // These fields keep the constructor arguments so `registerHandlers` can pass the same
    // instances to handlers whenever it is called.
    private val webView: WebView = view
    private val playByEidCallback: (String) -> Unit = playByEid
    private val shareCallback: (ShareInfo, (String) -> Unit) -> Unit =
        share
    private val shareEpisodeCallback: (String) -> Unit =
        shareEpisodeCallback
    private val createEpisodeSuccess: () -> Unit = createEpisodeSuccess

    // Keys are classes, so there is at most one value per class; handlers get the map itself, not
    // a copy.
    private val extras: MutableMap<Class<*>, Any> = mutableMapOf()

    // Putting an existing class key again replaces the earlier value rather than adding a second
    // one.
    fun putExtra(key: Class<*>, param: Any) {
        extras[key] = param
    }

    // Each call builds fresh handler instances, so state is not carried over between separate
    // registrations.
    open fun registerHandlers(host: HybridBridge) {
        // This message is registered under a fixed type string, unlike the rest, which use the
        // bridge's own `hybridType`.
        host.registerHandler(
            "request_headers",
            RequestHeadersHandler(host),
            "JikeHybrid"
        )
        host.registerHandler(
            "rg_play_episode",
            PlayEpisodeHandler(host, playByEidCallback),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_get_user",
            CurrentUserHandler(host),
            host.hybridType
        )
        // The haptic-feedback message name is bound to `ViewCleanupHandler`, which receives the
        // WebView.
        host.registerHandler(
            "rg_haptic_feedback_trigger",
            ViewCleanupHandler(webView, host),
            host.hybridType
        )
        host.registerHandler(
            "rg_share",
            ShareInfoHandler(host, shareCallback),
            host.hybridType
        )
        // Both file messages use `FileHandler` with the WebView's context; only the boolean
        // differs, `true` here and `false` for the camera-roll save below.
        host.registerHandler(
            "rg_transfer_binary_file",
            FileHandler(host, webView.context, true),
            host.hybridType
        )
        host.registerHandler(
            "rg_save_file_to_camera_roll",
            FileHandler(host, webView.context, false),
            host.hybridType
        )

        host.registerHandler(
            "rg_cos_finish_user_guide",
            NavigateHandler(host),
            host.hybridType
        )
        // The shared `extras` map is passed here and to three later handlers, so a value stored
        // under one class key is seen by each of them.
        host.registerHandler(
            "rg_cos_hybrid_show_notes",
            ShowNoteHandler(host, extras),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_webview_height_update",
            HeightUpdateHandler(host, extras),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_hybrid_podcast_description",
            PodcastDetailHandler(host, extras),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_can_open_url_scheme",
            CanOpenSchemeHandler(host),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_disallow_parent_intercept",
            DisableScrollHandler(host, webView),
            host.hybridType
        )
        host.registerHandler(
            "rg_open_browser_for_download",
            CosmosHandlerBrowserDownload(host, webView),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_hybrid_share_episode",
            CosmosHandlerShareEpisode(host, shareEpisodeCallback),
            host.hybridType
        )
        host.registerHandler(
            "rg_cos_hybrid_episode_create",
            EpisodeCreateHandler(host, extras),
            host.hybridType
        )
        // `createEpisodeSuccess` is the no-argument callback stored above, so by default a success
        // message has no effect in the host.
        host.registerHandler(
            "rg_cos_hybrid_episode_create_success",
            SuccessHandler(host, createEpisodeSuccess),
            host.hybridType
        )

        // These two register under the bridge's own hybridType, with no type argument.
        host.registerHandler("rg_cos_set_status_bar_color_scheme", CosmosStatusBarLight(host))
        host.registerHandler("rg_cos_get_intersection_box", WebViewRectHandler(host, webView))
    }
}
