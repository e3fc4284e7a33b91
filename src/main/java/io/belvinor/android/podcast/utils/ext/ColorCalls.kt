package io.belvinor.android.podcast.utils.ext

/*
 * Call forms of the extensions in ColorKt.kt, IntRangeKt.kt, for callers that pass the receiver first.
 */

fun evaluateColor(range: IntRange, fraction: Float) =
    range.evaluateColor(fraction)

fun lerp(range: IntRange, fraction: Float) =
    range.lerp(fraction)
