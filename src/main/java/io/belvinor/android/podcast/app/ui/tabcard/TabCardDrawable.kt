/*
 * Draws a light gray card whose body sits below a small pointed tab. The outline is rebuilt into
 * path whenever the bounds change, and draw only fills that path, so nothing appears until bounds
 * are set.
 */
package io.belvinor.android.podcast.app.ui.tabcard

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import app.podcast.cosmos.R

import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

internal class TabCardDrawable(private val context: Context) : Drawable() {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ColorUtils.getColor(context, R.color.c_very_light_gray_f9)
    }
    private val cornerRadius = DimenUtils.dpToPx(context, 3f)
    /**
     * The body's top edge sits tabHeight below the top of the bounds. That strip is left for the
     * tab.
     */
    private val tabHeight = DimenUtils.dpToPx(context, 7)

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * Alpha and color filters are ignored, so the paint keeps its fixed color.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    // Rounded rectangle with a small triangular tab rising from its top edge near the left corner.
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        path.reset()
        // A zero or negative size leaves the path empty, so draw paints nothing.
        if (right - left > 0 && bottom - top > 0) {
            path.moveTo(left + cornerRadius, (top + tabHeight).toFloat())
            // The tab starts 16dp from the left edge (3dp + 13dp). It is a 12dp-wide triangle,
            // with its apex at the top edge and 22dp across.
            path.rLineTo(DimenUtils.dpToPx(context, 13).toFloat(), 0f)
            path.rLineTo(DimenUtils.dpToPx(context, 6).toFloat(), -tabHeight.toFloat())
            path.rLineTo(DimenUtils.dpToPx(context, 6).toFloat(), tabHeight.toFloat())
            path.lineTo(right - cornerRadius, (top + tabHeight).toFloat())
            // Each corner is a quadratic curve with its control point at the square corner. For
            // example, with a 3 px radius and right = 200, the top-right arc starts at x = 197 on
            // the body top and ends at x = 200, 3 px lower.
            path.rQuadTo(cornerRadius, 0f, cornerRadius, cornerRadius)
            path.lineTo(right.toFloat(), bottom - cornerRadius)
            path.rQuadTo(0f, cornerRadius, -cornerRadius, cornerRadius)
            path.lineTo(left + cornerRadius, bottom.toFloat())
            path.rQuadTo(-cornerRadius, 0f, -cornerRadius, -cornerRadius)
            path.lineTo(left.toFloat(), top + tabHeight + cornerRadius)
            // The last curve ends back at the start point, and filling closes the outline
            // implicitly.
            path.rQuadTo(0f, -cornerRadius, +cornerRadius, -cornerRadius)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Translucent because the corners and the area beside the tab are left unpainted.
        return PixelFormat.TRANSLUCENT
    }
}
