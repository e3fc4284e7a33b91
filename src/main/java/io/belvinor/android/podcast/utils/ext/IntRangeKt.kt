/*
 * Linear interpolation across an IntRange; (0..10).lerp(0.25f) gives 2, truncating 2.5.
 */
package io.belvinor.android.podcast.utils.ext

fun IntRange.lerp(fraction: Float): Int {
  return (first + (last - first) * fraction).toInt()
}
