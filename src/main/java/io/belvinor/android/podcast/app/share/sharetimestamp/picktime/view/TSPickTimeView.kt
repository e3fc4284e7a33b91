/*
 * Draws a custom view by passing the canvas, the new size and the height measurement to a
 * PickTimeRenderer built around this view. The width follows the parent's measure spec, and
 * setColor passes straight to the renderer.
 */
package io.belvinor.android.podcast.app.share.sharetimestamp.picktime.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class TSPickTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val renderer = PickTimeRenderer(this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        renderer.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec, so the parent's limits do not cap the renderer's
        // height.
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ),
            renderer.measureHeight()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderer.onSizeChanged(w, h)
    }


    fun setColor(color: Int) {
        renderer.setColor(color)
    }

}
