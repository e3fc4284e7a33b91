/*
 * Adds the same fixed spacing around every item of a RecyclerView, whatever its position or the
 * adapter state.
 */
package io.belvinor.android.podcast.utils.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Each side defaults to zero, so a side left out of the constructor gets no space.
        outRect.set(left, top, right, bottom)
    }
}
