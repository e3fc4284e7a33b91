/*
 * Registers a DirectShareHandler on this bridge under the share-direct name, with the bridge as
 * its host.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.webview.hybrid.HybridBridge

fun HybridBridge.registerShareDirect(callback: (HybridPayloadShare) -> Unit) {
    registerHandler(
        "rg_cos_share_direct",
        DirectShareHandler(this, callback),
        hybridType
    )
}
