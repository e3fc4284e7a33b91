/*
 * A view that hosts a ProgressDrawer and passes it the view's size, canvas and settings, while all
 * drawing happens in the drawer. XML attributes set the starting progress colour and stroke width.
 * The public setters pass later changes on unchanged.
 */
package io.belvinor.android.podcast.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import io.belvinor.android.sdk.ktx.content.colorOf
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.res.useAttrs

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressDrawer = ProgressDrawer(this)

    init {
        useAttrs(attrs, R.styleable.widget_ProgressView) {
            // Without the attribute, the colour is the same resource the drawer starts with.
            val defaultColor = colorOf(context, R.color.widget_progress_view_default_color)
            progressDrawer.setProgressColor(getColor(R.styleable.widget_ProgressView_widget_color, defaultColor))
        }
        useAttrs(attrs, R.styleable.widget_ProgressView) {
            // The stroke width defaults to 2.5 dp, matching the drawer's own starting width.
            progressDrawer.setStrokeWidth(
                    getDimension(
                            R.styleable.widget_ProgressView_widget_stroke_width,
                            dpToPx(this@ProgressView.context, 2.5f)
                    )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressDrawer.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This gives the drawer its arc bounds; until it runs, nothing is drawn.
        progressDrawer.setSize(w, h)
    }

    fun setColor(color: Int) {
        progressDrawer.setProgressColor(color)
    }

    fun setProgress(progress: Float) {
        progressDrawer.setProgress(progress)
    }

    fun setStrokeWidth(width: Float) {
        progressDrawer.setStrokeWidth(width)
    }
}
