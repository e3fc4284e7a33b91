package io.belvinor.android.podcast.utils.view.tab

import android.graphics.Path

/** The bounds, corner radius and filled share (0..1) of a progress bar. */
class ProgressRoundRect {
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    var radius = 0f
    var ratio = 0f
}

/** Adds the filled part of a progress bar: the rect cut at ratio of its width, corners rounded. */
fun Path.addProgressRoundRect(block: ProgressRoundRect.() -> Unit) {
    val r = ProgressRoundRect().apply(block)
    val end = r.left + (r.right - r.left) * r.ratio.coerceIn(0f, 1f)
    addRoundRect(r.left, r.top, end, r.bottom, r.radius, r.radius, Path.Direction.CW)
}
