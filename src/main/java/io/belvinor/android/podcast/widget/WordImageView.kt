package io.belvinor.android.podcast.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon-only button whose art is a plain placeholder: shows its word (android:contentDescription)
 * under the image, inside its own bounds, so the button reads without the art. Clicks, visibility
 * and the image (tint, state) stay the ImageView's.
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#FF2E3142")
    }
    private val word: String? = contentDescription?.toString()?.takeIf { it.isNotEmpty() }
    private val wordBottom = paddingBottom

    init {
        word?.let {
            minimumWidth = wordPaint.measureText(it).toInt() + paddingLeft + paddingRight
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + wordPaint.fontSpacing.toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        word?.let { canvas.drawText(it, width / 2f, height - wordBottom - wordPaint.descent(), wordPaint) }
    }
}
