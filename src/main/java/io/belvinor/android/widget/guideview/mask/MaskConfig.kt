/*
 * Mask settings read by MaskView: fullRect keeps onMeasure from resetting the mask rectangle,
 * hideTarget skips cutting the hole, and shape with cornerRadius picks its outline.
 */
package io.belvinor.android.widget.guideview.mask

import io.belvinor.android.widget.R
import io.belvinor.android.widget.guideview.guide.GuideConfig

class MaskConfig : GuideConfig() {

    var fullRect = false
        private set

    var hideTarget = false
        private set

    var cornerRadius = 16f
        private set

    var shape = MaskShape.ROUND_RECT
        private set

    var backgroundColorRes = R.color.widget_black
        private set

    /**
     * Paint alpha from 0 to 255; 154 is about 60% opacity (154 / 255 ≈ 0.6).
     */
    var alpha = 154
        private set

    private var paddingLeft = 5
    private var paddingTop = 5
    private var paddingRight = 5
    private var paddingBottom = 5

    private val childOptions: MutableList<ChildOptions> = mutableListOf()

    private var onMaskClick: () -> Unit = {}

    var onTargetClick: () -> Unit = {}
        private set

    private var dismissable = true
}
