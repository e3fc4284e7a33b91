package io.belvinor.android.sdk.ktx.view

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

/**
 * Shows this view when [condition] holds and hides it (GONE) otherwise.
 * Returns the view when it is shown, else null, so callers can go on with `?.`.
 */
inline fun <T : View> T.visibleIf(condition: () -> Boolean): T? {
    val visible = condition()
    visibility = if (visible) View.VISIBLE else View.GONE
    return if (visible) this else null
}

inline fun <T : View> T.viewIf(condition: () -> Boolean): T? = visibleIf(condition)

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

fun View.setPaddingAll(padding: Int) = setPadding(padding, padding, padding, padding)

fun View.setStartPadding(padding: Int) = setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingBottom(padding: Int) = setPadding(paddingLeft, paddingTop, paddingRight, padding)

/** Sets the layout width and/or height; a null side keeps its value. */
fun View.updateSize(width: Int? = null, height: Int? = null) {
    val params = layoutParams ?: ViewGroup.LayoutParams(
        width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    )
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
}

/** Sets the margins that are given; a null side keeps its value. */
fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

/** Sets the relative margins that are given; a null side keeps its value. */
fun View.updateMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

inline fun View.setOnClick(crossinline block: () -> Unit) = setOnClickListener { block() }

/** Clips this view to a rounded rectangle of [radius] pixels. */
fun View.roundCorners(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

val ViewGroup.children: List<View> get() = (0 until childCount).map { getChildAt(it) }

fun ViewGroup.children(): List<View> = children

/** Runs [action] once this view is laid out: now when it already is, else after its next layout. */
inline fun View.doOnLayout(crossinline action: (View) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action(this)
        return
    }
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

/** Runs [action] once when this view is detached from its window. */
inline fun View.doOnDetach(crossinline action: (View) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}

        override fun onViewDetachedFromWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            action(view)
        }
    })
}
