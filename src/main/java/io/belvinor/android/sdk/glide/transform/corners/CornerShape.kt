/*
 * Records which corners of a rectangle to round as bit flags and builds the matching outline Path.
 * The corner methods set a bit on this instance and return it for chaining, so calling them on a
 * shared value such as allCorners changes it for every user. createPath traces the rectangle
 * through its top, left, bottom and right edges, rounding flagged corners and leaving the others
 * square.
 */
package io.belvinor.android.sdk.glide.transform.corners

import android.graphics.Path
import android.graphics.Rect

/**
 *
 *  圆角位置
 */
class CornerShape {

    companion object {
        private val topCorners = CornerShape().topLeft().topRight()
        private val leftCorners = CornerShape().topLeft().bottomLeft()
        private val rightCorners = CornerShape().topRight().bottomRight()
        val allCorners = CornerShape().topLeft().topRight().bottomLeft().bottomRight()
    }

    /**
     * Bits: topLeft 1, topRight 2, bottomRight 4, bottomLeft 8; allCorners is 15, and toString
     * prints this number for cache keys.
     */
    private var flags = 0

    fun topLeft(): CornerShape {
        flags = flags or (1)
        return this
    }

    fun topRight(): CornerShape {
        flags = flags or (0x2)
        return this
    }

    fun bottomLeft(): CornerShape {
        flags = flags or (0x8)
        return this
    }

    fun bottomRight(): CornerShape {
        flags = flags or (0x4)
        return this
    }

    fun createPath(rect: Rect, requestRadius: Float): Path {
        val path = Path()
        val width = rect.width()
        val height = rect.height()
        // The radius is capped at half the shorter side, e.g. a 100x60 rect with radius 40 uses
        // 30, leaving straight edges of 40 and 0.
        val radius = if (requestRadius > kotlin.math.min(width, height) / 2) kotlin.math.min(width, height) / 2 * 1f else requestRadius

        val realWidth = width - 2 * radius
        val realHeight = height - 2 * radius
        path.moveTo(rect.right.toFloat(), rect.top + radius)
        // Flagged corners are a quadratic curve with its control point at the corner; unflagged
        // corners are two straight lines that meet there.
        if ((flags and 0x2) > 0) {
            path.rQuadTo(0f, -radius, -radius, -radius)//四分之一圆
        } else {
            path.rLineTo(0f, -radius)
            path.rLineTo(-radius, 0f)
        }
        path.rLineTo(-realWidth, 0f)
        if ((flags and 0x1) > 0) {
            path.rQuadTo(-radius, 0f, -radius, radius)//四分之一圆
        } else {
            path.rLineTo(-radius, 0f)
            path.rLineTo(0f, radius)
        }
        path.rLineTo(0f, realHeight)

        if ((flags and 0x8) > 0) {
            path.rQuadTo(0f, radius, radius, radius)
        } else {
            path.rLineTo(0f, radius)
            path.rLineTo(radius, 0f)
        }
        path.rLineTo(realWidth, 0f)
        if ((flags and 0x4) > 0) {
            path.rQuadTo(radius, 0f, radius, -radius)
        } else {
            path.rLineTo(radius, 0f)
            path.rLineTo(0f, -radius)
        }
        path.rLineTo(0f, -realHeight)
        path.close()//闭合
        return path
    }

    override fun toString(): String {
        return "$flags"
    }
}
