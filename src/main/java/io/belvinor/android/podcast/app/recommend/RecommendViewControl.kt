/*
 * Declares show, hide, close, dismiss and reset operations for a recommendation view.
 */
package io.belvinor.android.podcast.app.recommend

interface RecommendViewControl {
  fun showRecommend()
  fun hideRecommend()
  fun closeRecommend(animate: Boolean = false, delay: Long = 0)
  fun dismissRecommend()
  fun resetRecommend()
}
