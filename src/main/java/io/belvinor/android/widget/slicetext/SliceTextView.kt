/*
 * A text view whose content is a list of slices handed to SliceTextHelper, which sets the
 * displayed, possibly ellipsized text. Plain text passed to setText is first wrapped into slices.
 * onMeasure narrows at-most widths to the widest laid-out line, and touches go to a
 * SliceTouchListener.
 */
package io.belvinor.android.widget.slicetext

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

class SliceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val sliceHelper = SliceTextHelper(this)

    private var textChangeListener: ((CharSequence) -> Unit)? = null

    init {
        setOnTouchListener(SliceTouchListener())
        // Plain text is rebuilt as slices. Spannable text, including the builder text the helper
        // sets, is left alone, so the helper's own setText does not loop back here.
        textChangeListener = {
            if (it !is Spannable) {
                val slices = SliceBuilder(this)
                    .apply { addText(it.toString()) }
                    .getSlices()
                sliceHelper.updateSlices(slices)
            }
        }
    }

    /**
     * In compoundDrawables, index 0 is the left drawable and index 2 is the right one.
     */
    private fun measureCompoundDrawable(index: Int): Int {
        return compoundDrawables[index]
            ?.run { intrinsicWidth + compoundDrawablePadding }
            ?: 0
    }

    private fun getDrawableWidth(): Int {
        return measureCompoundDrawable(0) + measureCompoundDrawable(2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val paddingX = paddingStart + paddingEnd + getDrawableWidth()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthContent = MeasureSpec.getSize(widthMeasureSpec)
        val widthLayout = sliceHelper.measureWidth(widthContent) + paddingX
        // AT_MOST uses the slice content width plus padding and side drawables, capped at the
        // limit. UNSPECIFIED keeps the superclass width, and EXACTLY uses the given size.
        val widthResult = if (widthMode == MeasureSpec.AT_MOST) {
            widthLayout.coerceAtMost(widthContent)
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            measuredWidth
        } else {
            widthContent
        }
        if (measuredWidth != widthResult) {
            setMeasuredDimension(widthResult, measuredHeight)
        }
    }

    fun setSlices(slices: List<TextSlice>) {
        sliceHelper.updateSlices(slices)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // setText can run from the superclass constructor before the listener is assigned, hence
        // the null-safe call.
        if (text != null) {
            textChangeListener?.invoke(text)
        }
    }
}
