/*
 * Outline of the hole cut in the mask around the target.
 */
package io.belvinor.android.widget.guideview.mask

enum class MaskShape {
    ROUND_RECT, CIRCLE,
}
