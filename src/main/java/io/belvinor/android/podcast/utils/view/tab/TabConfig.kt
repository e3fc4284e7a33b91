/*
 * Holds the geometry that buildTabPath draws: the box edges, the curve radius and the share of the
 * width to cover. isValid rejects negative edges, a non-positive radius, an empty or inverted box,
 * and a ratio outside 0 to 1.
 */
package io.belvinor.android.podcast.utils.view.tab

class TabConfig {
    /** Share of the width, from 0 to 1, that the path covers. */
    var ratio: Float = 0f

    /** The radius of the curve */
    var radius: Float = 0f

    private var left: Float = 0f
    private var top: Float = 0f
    private var right: Float = 0f
    private var bottom: Float = 0f


    /**
     * Both are derived from the edges, so setting right below left makes width negative and
     * isValid false.
     */
    val height: Float
        get() = bottom - top
    val width: Float
        get() = right - left

    val isValid: Boolean
        get() {
            if (left < 0f || top < 0f || right < 0f || bottom < 0f) {
                return false
            }
            if (radius <= 0f) {
                return false
            }
            if (width <= 0f || height <= 0f) {
                return false
            }
            return ratio in 0f..1f
        }

    fun setLeft(left: Float) {
        this.left = left
    }

    fun setRight(right: Float) {
        this.right = right
    }

    fun setTop(top: Float) {
        this.top = top
    }

    fun setBottom(bottom: Float) {
        this.bottom = bottom
    }
}
