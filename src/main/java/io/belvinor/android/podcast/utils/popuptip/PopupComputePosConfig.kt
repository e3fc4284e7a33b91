/*
 * Bundles the style, the anchor's screen position and the visible container frame that popup
 * position computation reads.
 */
package io.belvinor.android.podcast.utils.popuptip

import android.graphics.Rect

data class PopupComputePosConfig(
    val styleParam: PopupStyleParam,
    var anchorX: Int,
    var anchorY: Int,
    var containerRect: Rect
) {
    /**
     * Anchor x relative to the container's left edge, e.g. anchorX 300 with left 20 gives 280.
     */
    val offsetX: Int
        get() = anchorX - containerRect.left

    companion object {
        fun create(
            param: PopupStyleParam,
            anchorX: Int, anchorY: Int, containerRect: Rect
        ) = PopupComputePosConfig(param, anchorX, anchorY, containerRect)
    }
}
