/*
 * A view that hands all chart state and drawing to a ClapRenderer built with itself, so the
 * renderer can read the context and call invalidate. Setters pass straight through. onSizeChanged
 * gives the renderer its size so columns and paths are rebuilt before onDraw paints them.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.clap

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class ClapRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val renderer = ClapRenderer(this)

    fun setRangeListener(listener: (Pair<Float, Float>) -> Unit) {
        renderer.setRangeListener(listener)
    }

    fun setRange(start: Float, end: Float) = renderer.setRange(start, end)

    fun setValidRange(start: Float, end: Float) = renderer.setValidRange(start, end)

    fun setColumnData(columns: List<Float>, marks: Set<Int>) = renderer.setColumnData(columns, marks)

    fun getValidViewRange(): Pair<Float, Float> = renderer.getValidRange()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        renderer.drawContent(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until this runs, the renderer's size is zero and drawContent draws nothing.
        renderer.setSize(w, h)
    }

    fun setSelectedColor(@ColorInt color: Int) {
        renderer.setSelectedColor(color)
    }
}
