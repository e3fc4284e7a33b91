/*
 * Draws a tab outline from the origin whose width is ratio times the config width, using quadratic
 * curves in place of circular arcs. The path starts at (0, radius) whatever left and top are,
 * since they only feed width and height. A tab narrower than the radius gets flattened left
 * curves; one up to width minus radius gets rounded left corners and a square right edge; a wider
 * one also starts rounding its right corners.
 */
package io.belvinor.android.podcast.utils.view.tab

import android.graphics.Path
import kotlin.math.acos
import kotlin.math.sin

/**
 * Replaces this path with a rounded tab outline described by [config].
 * The path is left untouched when the config is not valid.
 */
inline fun Path.buildTabPath(config: TabConfig.() -> Unit) {
    val tab = TabConfig().also { it.config() }

    if (!tab.isValid) return
    reset()
    moveTo(0f, tab.radius)

    val length = tab.width * tab.ratio

    if (length < tab.radius) {
        // h is the half-chord of a radius-sized circle at distance length from its left edge.
        // Example: radius 10, length 4 gives acos(0.6), so h is 8 and the top curve ends at (4,
        // 2).
        val h = sin(acos((tab.radius - length) / tab.radius)) * tab.radius

        rQuadTo(0f, -h, length, -h)
        rLineTo(0f, tab.height - (tab.radius - h) * 2)
        rQuadTo(-length, 0f, -length, -h)
    } else {
        rQuadTo(0f, -tab.radius, tab.radius, -tab.radius)

        val lw = tab.width - tab.radius
        if (length <= lw) {
            rLineTo(length - tab.radius, 0f)
            rLineTo(0f, tab.height)
            rLineTo(-(length - tab.radius), 0f)
        } else {
            rLineTo(tab.width - tab.radius * 2, 0f)
            val h1 = length - lw
            // h1 is how far the tab reaches past width minus radius, and h2 is the matching
            // half-chord. Example: width 100, radius 10, ratio 0.95 gives h1 = 5 and h2 ≈ 8.66, so
            // the right curve drops to y ≈ 1.34.
            val h2 = sin(acos(h1 / tab.radius)) * tab.radius
            rQuadTo(h1, 0f, h1, tab.radius - h2)

            rLineTo(0f, tab.height - tab.radius * 2 + h2 * 2)
            rQuadTo(0f, tab.radius - h2, -h1, tab.radius - h2)
            rLineTo(-(tab.width - tab.radius * 2), 0f)
        }

        rQuadTo(-tab.radius, 0f, -tab.radius, -tab.radius)
    }
    // Every branch ends at (0, height - radius), so this line returns the path to its start point
    // (0, radius).
    rLineTo(0f, -(tab.height - tab.radius * 2))
}
