/*
 * Side of the target a mask child sits on; OVER covers the target itself.
 */
package io.belvinor.android.widget.guideview.mask

internal enum class Placement {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    OVER,
}
