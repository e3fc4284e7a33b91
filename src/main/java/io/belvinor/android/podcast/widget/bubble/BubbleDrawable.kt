/*
 * Draws a speech-bubble shape: a filled rounded rectangle with a curved arrow that bulges out of
 * either its top edge or its bottom edge. draw() asks buildPath() for the outline at the current
 * bounds. buildPath() rebuilds the shared Path only when the size or the arrow settings from
 * setArrow() have changed since the last build. The corner radius and arrow size are fixed at
 * construction.
 */
package io.belvinor.android.podcast.widget.bubble

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class BubbleDrawable(
    color: Int,
    private val cornerRadius: Int,
    private val arrowSize: Int,
) : Drawable() {

    private val path = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = color
        it.style = Paint.Style.FILL
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var hasStroke = false


    private var arrowOnStart = false
    private var arrowOffset = 0

    /**
     * Size and arrow settings the cached path was last built for, compared on every draw.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    private var lastArrowOnStart = false
    private var lastArrowOffset = 0

    /**
     * Traces the outline clockwise from the left edge with relative moves. Example: width 100,
     * height 60, cornerRadius 10 and arrowSize 20 give a straight top w = 80, an arrow 10 px high
     * and straight sides h = 60 - 10 - 20 = 30.
     */
    private fun buildPath(width: Int, height: Int) {
        // cornerRadius and arrowSize are not compared because they cannot change.
        if (lastWidth == width && lastHeight == height && lastArrowOnStart == arrowOnStart && lastArrowOffset == arrowOffset) return
        lastWidth = width
        lastHeight = height
        lastArrowOnStart = arrowOnStart
        lastArrowOffset = arrowOffset

        val topArrowSize = arrowSize / 2
        val c0 = 0.44f * topArrowSize
        val c1 = 0.00f * topArrowSize
        val c2 = 0.63f * topArrowSize
        val c3 = 1.00f * topArrowSize
        val r = cornerRadius.toFloat()
        val w = width - cornerRadius * 2
        var topOffset = 0
        var h: Int = height

        // The arrow is drawn only if the straight part of the edge is at least arrowSize wide.
        // Otherwise the shape is a plain rounded rectangle using the full height.
        val hasTopArrow = w >= arrowSize
        if (hasTopArrow) {
            // With the arrow on top, the body starts topArrowSize lower so the arrow tip reaches y
            // = 0. With it at the bottom, the body starts at 0 and the tip ends at the bottom of
            // the bounds.
            if (arrowOnStart) {
                topOffset = topArrowSize
            }
            h -= topArrowSize
        }

        h -= cornerRadius * 2

        val floatTopArrowSize = topArrowSize.toFloat()
        path.run {
            reset()
            moveTo(0f, topOffset + r)

            rQuadTo(0f, -r, r, -r)

            if (arrowOnStart && hasTopArrow) {
                // arrowOffset is measured from the end of the top-left corner. The two cubics rise
                // topArrowSize and fall back over twice topArrowSize horizontally.
                rLineTo(arrowOffset.toFloat(), 0f)
                rCubicTo(c0, -c1, c2, -c3, floatTopArrowSize, -floatTopArrowSize)
                rCubicTo(
                    floatTopArrowSize - c2,
                    floatTopArrowSize - c3,
                    floatTopArrowSize - c0,
                    floatTopArrowSize - c1,
                    floatTopArrowSize,
                    floatTopArrowSize
                )
                rLineTo((w - arrowOffset - arrowSize).toFloat(), 0f)
            } else {
                rLineTo(w.toFloat(), 0f)
            }

            rQuadTo(r, 0f, r, r)
            rLineTo(0f, h.toFloat())

            rQuadTo(0f, r, -r, r)

            // The bottom arrow mirrors the top one. The edge is walked right to left, so the arrow
            // still sits arrowOffset from the left corner, and the cubics bulge downward.
            if (!arrowOnStart && hasTopArrow) {
                rLineTo(-(w - arrowOffset - arrowSize).toFloat(), 0f)
                rCubicTo(
                    -c0,
                    c1,
                    -c2,
                    c3,
                    -floatTopArrowSize,
                    floatTopArrowSize
                )
                rCubicTo(
                    -(floatTopArrowSize - c2),
                    -(floatTopArrowSize - c3),
                    -(floatTopArrowSize - c0),
                    -(floatTopArrowSize - c1),
                    -floatTopArrowSize,
                    -floatTopArrowSize
                )
                rLineTo(-arrowOffset.toFloat(), 0f)
            } else {
                rLineTo(-w.toFloat(), 0f)
            }
            rQuadTo(-r, 0f, -r, -r)
            rLineTo(0f, -h.toFloat())

            close()
        }
    }

    /**
     * Invalidating makes the next draw() see changed values and rebuild the path.
     */
    fun setArrow(arrowOnStart: Boolean, arrowOffset: Int) {
        this.arrowOnStart = arrowOnStart
        this.arrowOffset = arrowOffset
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        buildPath(bounds.width(), bounds.height())
        canvas.drawPath(path, fillPaint)
        if (hasStroke) canvas.drawPath(path, strokePaint)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    companion object
}
