package io.belvinor.android.podcast.utils.view.corner

/** The corner radii of a round rect by side, for Path.addRoundRect. */
class PathRadius {
    var leftRadius = 0f
    var rightRadius = 0f
}

/** The eight radii Path.addRoundRect takes: both left corners get leftRadius, both right rightRadius. */
fun pathRadiusArray(block: PathRadius.() -> Unit): FloatArray {
    val r = PathRadius().apply(block)
    return floatArrayOf(
        r.leftRadius, r.leftRadius,
        r.rightRadius, r.rightRadius,
        r.rightRadius, r.rightRadius,
        r.leftRadius, r.leftRadius
    )
}
