/*
 * Registers a ShareThumbnailHandler on this bridge under the thumbnail share name, using the
 * bridge as host and the given getter.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import io.belvinor.android.webview.hybrid.HybridBridge

fun HybridBridge.registerShareThumbnail(getter: () -> HybridPayloadShareThumbnail?) {
    registerHandler(
        "rg_cos_hybrid_share_thumbnail",
        ShareThumbnailHandler(this, getter),
        hybridType
    )
}
