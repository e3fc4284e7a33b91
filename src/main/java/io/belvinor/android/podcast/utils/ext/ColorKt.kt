/*
 * Blends between the range's first and last ARGB colors by a fraction.
 */
package io.belvinor.android.podcast.utils.ext

import com.google.android.material.animation.ArgbEvaluatorCompat

fun IntRange.evaluateColor(fraction: Float): Int {
  return ArgbEvaluatorCompat.getInstance().evaluate(fraction, first, last).toInt()
}
