/*
 * Holds the bubble's drawing and placement settings, all mutable and defaulting to zero, false or
 * fixed colors.
 */
package io.belvinor.android.podcast.utils.popuptip

import android.graphics.Color

data class PopupStyleParam(
    var arrowWidth: Int = 0,
    var cornerRadius: Int = 0,
    var verticalMargin: Int = 0,
    var horizontalMargin: Int = 0,
    var aboveAnchorIfEnough: Boolean = false,
    var belowAnchorIfEnough: Boolean = false,
    var mustAboveAnchor: Boolean = false,
    var mustBelowAnchor: Boolean = false,
    var backgroundColor: Int = Color.GRAY,
    var textColor: Int = Color.BLACK,
    var textSize: Float = 0f
) {
    val halfArrowWidth: Int
        get() = arrowWidth / 2

    /**
     * Edge length the arrow needs including both rounded corners, e.g. arrowWidth 20 and
     * cornerRadius 8 give 36.
     */
    val arrowSpan: Int
        get() = arrowWidth + cornerRadius * 2
}
