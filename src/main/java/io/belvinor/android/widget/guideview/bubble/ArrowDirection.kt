package io.belvinor.android.widget.guideview.bubble

/**
 * Side of the bubble the arrow points from; the CENTER forms centre it on that side.
 */
enum class ArrowDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    LEFT_CENTER,
    RIGHT_CENTER,
    TOP_CENTER,
    BOTTOM_CENTER,
}
