/*
 * Records which of a rectangle's four corners should be rounded. A new instance has none set,
 * createAll sets all four, and the enable methods switch single corners on, typically inside a
 * configureCorners block.
 */
package io.belvinor.android.podcast.utils.view.background

class CornerFlags {
    private var topLeft = false
    private var topRight = false
    private var bottomLeft = false
    private var bottomRight = false

    fun isTopLeft(): Boolean = topLeft
    fun isTopRight(): Boolean = topRight
    fun isBottomLeft(): Boolean = bottomLeft
    fun isBottomRight(): Boolean = bottomRight

    fun enableTop() {
        enableTopLeft()
        enableTopRight()
    }

    fun enableTopLeft() {
        topLeft = true
    }

    fun enableTopRight() {
        topRight = true
    }

    companion object {
        fun createAll(): CornerFlags = CornerFlags().apply {
            topLeft = true
            topRight = true
            bottomLeft = true
            bottomRight = true
        }
    }
}
