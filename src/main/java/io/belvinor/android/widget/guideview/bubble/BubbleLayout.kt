/*
 * FrameLayout that paints a bubble behind its children. Each onLayout calls updateBubble, which
 * works out the arrow offset from direction, arrowRtl and view size, then replaces bubbleDrawable
 * with one covering 0,0 to width,height; dispatchDraw paints it before the children. Setters only
 * store and call requestLayout, so changes appear after the next layout.
 */
package io.belvinor.android.widget.guideview.bubble

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.annotation.ColorInt

open class BubbleLayout protected constructor(

    /**
     * 圆角弧度
     */
    cornerRadius: Float,

    /**
     * 箭头宽度
     */
    val arrowWidth: Float,

    /**
     * 箭头高度
     */
    val arrowHeight: Float,

    /**
     * 实际绘制时使用的箭头位置偏移量
     */
    private var arrowOffset: Float,

    /**
     * 箭头位置偏移量
     */
    private var requestedArrowPosition: Float,

    /**
     * 箭头方向
     */
    val arrowDirection: ArrowDirection,

    /**
     * 气泡颜色
     */
    @ColorInt
    bubbleColor: Int,

    /**
     * 描边宽度（像素）
     */
    val strokeWidth: Float,

    /**
     * 描边颜色
     */
    @ColorInt
    val strokeColor: Int,

    /**
     * 箭头是否反向定位（开启时，箭头位置偏移从气泡的下边或右边算起）
     */
    arrowRtl: Boolean,
) : FrameLayout(null) {

    var cornerRadius: Float = cornerRadius
        set(value) {
            field = value
            requestLayout()
        }

    var bubbleColor: Int = bubbleColor
        set(value) {
            field = value
            requestLayout()
        }

    var arrowRtl: Boolean = arrowRtl
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Reads the offset actually drawn, which updateBubble may have recomputed; writing sets both
     * the requested and the drawn offset.
     */
    var arrowPosition: Float
        get() = arrowOffset
        set(value) {
            requestedArrowPosition = value
            arrowOffset = value
            requestLayout()
        }

    /**
     * Distance to the arrow's middle: offset 90 and arrowWidth 20 give 100.
     */
    val arrowDistance: Float
        get() = arrowPosition + arrowWidth / 2

    private fun updateBubble() {
        val bubbleRect = Rect(0, 0, width, height)

        val bubbleRectF: RectF = RectF(bubbleRect)
        when (arrowDirection) {
            ArrowDirection.LEFT_CENTER, ArrowDirection.RIGHT_CENTER -> arrowOffset = height / 2 - arrowHeight / 2
            // Centered directions ignore the requested position; width / 2 is integer division, so
            // width 201 and arrowWidth 20 give 100 - 10 = 90.
            ArrowDirection.TOP_CENTER, ArrowDirection.BOTTOM_CENTER -> arrowOffset = width / 2 - arrowWidth / 2
            // Counts from the far edge: height 100, requested 20, arrowWidth 10 give 70. Without
            // arrowRtl, arrowOffset is left unchanged.
            ArrowDirection.LEFT, ArrowDirection.RIGHT -> if (arrowRtl) {
                // 反转
                arrowOffset = height - requestedArrowPosition - arrowWidth
            }
            ArrowDirection.TOP, ArrowDirection.BOTTOM -> if (arrowRtl) {
                // 反转
                arrowOffset = width - requestedArrowPosition - arrowWidth
            }
            else -> {
            }
        }
        bubbleDrawable = BubbleDrawable(
            bubbleRectF,
            arrowWidth,
            cornerRadius,
            arrowHeight,
            arrowPosition,
            strokeWidth,
            strokeColor,
            bubbleColor, arrowDirection
        )
    }

    private var bubbleDrawable: BubbleDrawable? = null

    override fun dispatchDraw(canvas: Canvas) {
        // Null before the first layout, so nothing is drawn then; drawing before super keeps
        // children on top.
        bubbleDrawable.let {
            it?.draw(canvas)
        }
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateBubble()
    }

}
