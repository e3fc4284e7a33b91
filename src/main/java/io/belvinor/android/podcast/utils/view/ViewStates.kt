package io.belvinor.android.podcast.utils.view

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/** VISIBLE when visible, else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Enables the view when enabled is true, disables it otherwise. */
fun View.disable(enabled: Boolean) {
    isEnabled = enabled
}

val View.viewInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** Shows text and scrolls so its last line is in view. */
fun TextView.setTextAndScroll(text: CharSequence) {
    this.text = text
    post {
        val layout = layout ?: return@post
        scrollTo(0, (layout.height - (height - totalPaddingTop - totalPaddingBottom)).coerceAtLeast(0))
    }
}

/** The height the text takes at the view's current width, with its padding. */
fun TextView.measureTextHeight(): Int {
    val width = (width - paddingLeft - paddingRight).coerceAtLeast(0)
    measure(
        View.MeasureSpec.makeMeasureSpec(width + paddingLeft + paddingRight, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight
}

fun View.setBackgroundTint(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/** Fills the background shape with color; a view without a shape gets a plain color. */
fun View.setFillColor(@ColorInt color: Int) {
    (background?.mutate() as? GradientDrawable)?.setColor(color) ?: setBackgroundColor(color)
}

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)
