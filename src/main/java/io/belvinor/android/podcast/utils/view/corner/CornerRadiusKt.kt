/*
 * Runs block on a fresh CornerRadiusBuilder and returns its eight-float array.
 */
package io.belvinor.android.podcast.utils.view.corner

inline fun buildCornerRadii(block: CornerRadiusBuilder.() -> Unit) =
    CornerRadiusBuilder().apply(block).toArray()
