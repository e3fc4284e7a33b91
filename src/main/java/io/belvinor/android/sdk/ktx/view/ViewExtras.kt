package io.belvinor.android.sdk.ktx.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Shows the view when [condition] holds, hides it (GONE) otherwise, and returns [condition]. */
inline fun View.checkViewCondition(condition: () -> Boolean): Boolean =
    condition().also { visibility = if (it) View.VISIBLE else View.GONE }

/** This view when [condition] holds, else null; the visibility is left as it is. */
inline fun <T : View> T.applyIf(condition: () -> Boolean): T? = takeIf { condition() }

fun View.resetAlpha(alpha: Float = 1f) {
    animate().cancel()
    this.alpha = alpha
}

/** Calls [block] when the text is tapped. */
fun TextView.onTextClicked(block: () -> Unit) = setOnClickListener { block() }

/** Puts [drawable] at the start of the text, [marginPx] away from it; null removes it. */
fun TextView.setDrawables(drawable: Drawable?, marginPx: Int) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(drawable, null, null, null)
    compoundDrawablePadding = marginPx
}

fun TextView.setDrawablesRes(@DrawableRes res: Int, marginPx: Int) =
    setDrawables(ContextCompat.getDrawable(context, res), marginPx)

/** Puts the drawable [res], [size] pixels square, at the start of the text, [padding] away. */
fun TextView.setCompoundDrawable(@DrawableRes res: Int, size: Int, padding: Int) {
    val drawable = ContextCompat.getDrawable(context, res)?.apply { setBounds(0, 0, size, size) }
    setCompoundDrawablesRelative(drawable, null, null, null)
    compoundDrawablePadding = padding
}

fun TextView.resetCompoundDrawable(drawable: Drawable?, padding: Int) = setDrawables(drawable, padding)

/** Puts the text into its loading state: [text], or the common loading word when null, until the real text is set. */
fun TextView.onLoading(text: CharSequence?) {
    this.text = text ?: context.getString(app.podcast.cosmos.R.string.utils_rv_status_loading)
}
