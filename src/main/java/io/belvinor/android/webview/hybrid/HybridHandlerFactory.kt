/*
 * Wires a fixed set of named calls into a HybridMethodHost. register builds one handler object per
 * name and hands the name, a shared extraData tag and the handler to host.addMethod. Every handler
 * is constructed with the same host it is registered on, so the host both stores the handlers and
 * is what they are given to work with. This object keeps no state, so each call to register
 * constructs a new set of 26 handlers and repeats all 26 addMethod calls in the same order.
 */
package io.belvinor.android.webview.hybrid

import io.belvinor.android.podcast.app.browser.presenter.handler.AddPlayerStatusListenerHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridAddToPlaylist
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridEpiBtmSheet
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridIsEidsInPlaylist
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridTogglePlayer
import io.belvinor.android.podcast.app.browser.presenter.handler.CanOpenUrlSchemeHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.CosmosHandlerBrowserDownload
import io.belvinor.android.podcast.app.browser.presenter.handler.CosmosHandlerShareEpisode
import io.belvinor.android.podcast.app.browser.presenter.handler.CosmosStatusBarLight
import io.belvinor.android.podcast.app.browser.presenter.handler.DisallowParentInterceptHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.EpisodeCreateHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.EpisodeCreateSuccessHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.FinishUserGuideHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.GetUserHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.HapticFeedbackHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.IntersectionBoxHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.PlayEpisodeHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.PodcastDescriptionHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.RequestHeadersHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.SaveFileHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.ShareDirectHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.ShareHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.ShareThumbnailHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.ShowNotesHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.TransferBinaryFileHandler
import io.belvinor.android.podcast.app.browser.presenter.handler.WebViewHeightHandler
import io.belvinor.android.webview.hybrid.method.HybridMethodHost

/**
 * The object has no fields, so register has no effect beyond the addMethod calls it makes on the
 * host passed in.
 */
object HybridHandlerFactory {

    @JvmStatic
    fun register(host: HybridMethodHost) {
        // Every registration below follows one shape: a string method name, the identical
        // extraData literal and a handler built around this host. To add a call, copy this shape
        // and keep the extraData spelling the same, since every entry passes that exact value.
        host.addMethod(
            method = "rg_cos_can_open_url_scheme",
            extraData = "JikeHybrid",
            handler = CanOpenUrlSchemeHandler(host)
        )

        // Handlers are created eagerly, once per register call, rather than when their name is
        // first used, so any work in a handler constructor runs during registration.
        host.addMethod(
            method = "rg_share",
            extraData = "JikeHybrid",
            handler = ShareHandler(host)
        )

        host.addMethod(
            method = "rg_haptic_feedback_trigger",
            extraData = "JikeHybrid",
            handler = HapticFeedbackHandler(host)
        )

        host.addMethod(
            method = "rg_cos_webview_height_update",
            extraData = "JikeHybrid",
            handler = WebViewHeightHandler(host)
        )

        // rg_cos_toggle_player_status here and rg_cos_add_player_status_listener further down go
        // to different handler classes. Each string is paired only with the handler passed in the
        // same call, so moving a handler means editing that call, not just renaming a string.
        host.addMethod(
            method = "rg_cos_toggle_player_status",
            extraData = "JikeHybrid",
            handler = AppHybridTogglePlayer(host)
        )

        host.addMethod(
            method = "rg_play_episode",
            extraData = "JikeHybrid",
            handler = PlayEpisodeHandler(host)
        )

        host.addMethod(
            method = "rg_save_file_to_camera_roll",
            extraData = "JikeHybrid",
            handler = SaveFileHandler(host)
        )

        host.addMethod(
            method = "rg_cos_get_user",
            extraData = "JikeHybrid",
            handler = GetUserHandler(host)
        )

        host.addMethod(
            method = "rg_cos_set_status_bar_color_scheme",
            extraData = "JikeHybrid",
            handler = CosmosStatusBarLight(host)
        )

        host.addMethod(
            method = "rg_cos_hybrid_share_episode",
            extraData = "JikeHybrid",
            handler = CosmosHandlerShareEpisode(host)
        )

        host.addMethod(
            method = "rg_cos_hybrid_podcast_description",
            extraData = "JikeHybrid",
            handler = PodcastDescriptionHandler(host)
        )

        host.addMethod(
            method = "rg_cos_share_direct",
            extraData = "JikeHybrid",
            handler = ShareDirectHandler(host)
        )

        host.addMethod(
            method = "rg_cos_hybrid_show_notes",
            extraData = "JikeHybrid",
            handler = ShowNotesHandler(host)
        )

        host.addMethod(
            method = "rg_open_browser_for_download",
            extraData = "JikeHybrid",
            handler = CosmosHandlerBrowserDownload(host)
        )

        host.addMethod(
            method = "rg_cos_is_eids_in_playlist",
            extraData = "JikeHybrid",
            handler = AppHybridIsEidsInPlaylist(host)
        )

        // request_headers is the only name here without the rg_ prefix, so a search or filter by
        // that prefix would miss it. Keep its exact spelling if the naming is ever made uniform.
        host.addMethod(
            method = "request_headers",
            extraData = "JikeHybrid",
            handler = RequestHeadersHandler(host)
        )

        host.addMethod(
            method = "rg_cos_add_to_playlist",
            extraData = "JikeHybrid",
            handler = AppHybridAddToPlaylist(host)
        )

        host.addMethod(
            method = "rg_cos_disallow_parent_intercept",
            extraData = "JikeHybrid",
            handler = DisallowParentInterceptHandler(host)
        )

        host.addMethod(
            method = "rg_cos_hybrid_share_thumbnail",
            extraData = "JikeHybrid",
            handler = ShareThumbnailHandler(host)
        )

        host.addMethod(
            method = "rg_cos_get_intersection_box",
            extraData = "JikeHybrid",
            handler = IntersectionBoxHandler(host)
        )

        host.addMethod(
            method = "rg_cos_show_episode_bottom_sheet",
            extraData = "JikeHybrid",
            handler = AppHybridEpiBtmSheet(host)
        )

        // The success entry is registered just before rg_cos_hybrid_episode_create. This order is
        // only the order of the addMethod calls, and nothing in this file links the two handlers.
        host.addMethod(
            method = "rg_cos_hybrid_episode_create_success",
            extraData = "JikeHybrid",
            handler = EpisodeCreateSuccessHandler(host)
        )

        host.addMethod(
            method = "rg_cos_hybrid_episode_create",
            extraData = "JikeHybrid",
            handler = EpisodeCreateHandler(host)
        )

        host.addMethod(
            method = "rg_cos_add_player_status_listener",
            extraData = "JikeHybrid",
            handler = AddPlayerStatusListenerHandler(host)
        )

        host.addMethod(
            method = "rg_cos_finish_user_guide",
            extraData = "JikeHybrid",
            handler = FinishUserGuideHandler(host)
        )

        // Last entry. The list follows no sorting or grouping, so a new name can be appended here,
        // but first check that its string is not already used above, since how a repeated name is
        // treated is left to addMethod on the host.
        host.addMethod(
            method = "rg_transfer_binary_file",
            extraData = "JikeHybrid",
            handler = TransferBinaryFileHandler(host)
        )
    }
}
