/*
 * Keeps radii by side and expands them into eight floats, with each corner written twice.
 */
package io.belvinor.android.podcast.utils.view.corner

class CornerRadiusBuilder {

    private var topLeft = 0f
    private var topRight = 0f
    private var bottomRight = 0f
    private var bottomLeft = 0f

    fun setLeftRadius(r: Float) {
        topLeft = r
        bottomLeft = r
    }

    fun setRightRadius(r: Float) {
        topRight = r
        bottomRight = r
    }

    /**
     * The order is top-left, top-right, bottom-right, bottom-left, and unset corners stay 0. For
     * example, setLeftRadius(8f) gives 8,8,0,0,0,0,8,8.
     */
    fun toArray() = floatArrayOf(
        topLeft,
        topLeft,
        topRight,
        topRight,
        bottomRight,
        bottomRight,
        bottomLeft,
        bottomLeft
    )
}
