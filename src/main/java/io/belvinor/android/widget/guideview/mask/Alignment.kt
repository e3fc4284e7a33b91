/*
 * Child alignment on one axis: target start, centre or end, or MATCH spanning the mask.
 */
package io.belvinor.android.widget.guideview.mask

internal enum class Alignment {
    START, CENTER, END, MATCH,
}
