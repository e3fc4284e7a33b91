/*
 * Text view that switches its typeface to the widget_pixel_digits font resource when created.
 */
package io.belvinor.android.podcast.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class PixelNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * This runs after the super constructor has applied XML attributes, so this font replaces any
     * typeface set there.
     */
    init {
        typeface = ResourcesCompat.getFont(context, R.font.widget_pixel_digits)
    }
}
