/*
 * Per-child placement, alignment and dp margin, read by MaskView from a view tag.
 */
package io.belvinor.android.widget.guideview.mask

internal class ChildOptions {
    lateinit var alignment: Alignment
        private set
    lateinit var placement: Placement
        private set

    var margin: Int = 0
        private set
}
