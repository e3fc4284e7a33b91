/*
 * Classifies a vertical fling, where negative velocity beyond the threshold is upward. For
 * example, -1200 against 50 is a fling up.
 */
package io.belvinor.android.podcast.utils.view.fling

class FlingEvent(private val originVelocityY: Float, private val minimumDistance: Int) {
  fun isFlingUp() = originVelocityY < -minimumDistance

  fun isFlingDown() = originVelocityY > minimumDistance
}
