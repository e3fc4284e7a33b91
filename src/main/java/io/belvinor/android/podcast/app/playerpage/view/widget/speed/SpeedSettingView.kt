/*
 * A SeekView that hands all speed logic to a SpeedSelector helper. The view forwards the listener,
 * colour and speed calls to the helper, and gives it the canvas on each draw and the size after
 * each layout.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import io.belvinor.android.podcast.app.playerpage.view.SeekView

class SpeedSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekView(context, attrs, defStyleAttr) {

    private val viewHelper = SpeedSelector(this)

    init {
        // The accessibility hooks are installed during construction, so they are already in place
        // before the first layout.
        initAccessibility(viewHelper)
    }

    fun setOnSpeedChangeListener(listener: (Float) -> Unit) {
        viewHelper.setListener(listener)
    }

    fun setSpeedProgress(
        color: Int
    ) {
        // Only the mark colour is passed on here; no speed value changes.
        viewHelper.setMarkColor(color)
    }

    fun setSpeed(speed: Float, animated: Boolean) {
        viewHelper.snapTo(speed, animated)
    }

    /**
     * Null is possible, so callers must handle the case where no speed is selected.
     */
    fun getSpeed(): Float? = viewHelper.currentSpeed

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewHelper.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed through unchanged, while the height is forced to exactly what
        // the helper measures, whatever the parent offers.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec
                .makeMeasureSpec(viewHelper.measureHeight().toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHelper.setSize(w, h)
    }
}
