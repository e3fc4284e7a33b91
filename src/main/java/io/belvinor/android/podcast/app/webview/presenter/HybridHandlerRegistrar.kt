/*
 * Registers five named handlers on a HybridBridge: playlist membership checks, player toggling,
 * player status listening, the episode bottom sheet and adding to the playlist. createHybridBridge
 * calls it after the base handlers are in place.
 */
package io.belvinor.android.podcast.app.webview.presenter

import android.webkit.WebView
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridAddToPlaylist
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridEpiBtmSheet
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridIsEidsInPlaylist
import io.belvinor.android.podcast.app.browser.presenter.handler.AppHybridTogglePlayer
import io.belvinor.android.podcast.app.browser.presenter.handler.PlayerStatusHybrid
import io.belvinor.android.podcast.utils.hybridbridge.registerHandler
import io.belvinor.android.webview.hybrid.HybridBridge

object HybridHandlerRegistrar {

    fun registerHandlers(webview: WebView, host: HybridBridge) {
        // Handlers are looked up by these strings, so each name must match what the page sends.
        host.registerHandler("rg_cos_is_eids_in_playlist", AppHybridIsEidsInPlaylist(host))
        host.registerHandler("rg_cos_toggle_player_status", AppHybridTogglePlayer(host))
        host.registerHandler("rg_cos_add_player_status_listener", PlayerStatusHybrid(host))
        // Only the bottom-sheet handler also receives the WebView.
        host.registerHandler("rg_cos_show_episode_bottom_sheet", AppHybridEpiBtmSheet(webview, host))
        host.registerHandler("rg_cos_add_to_playlist", AppHybridAddToPlaylist(host))
    }
}
