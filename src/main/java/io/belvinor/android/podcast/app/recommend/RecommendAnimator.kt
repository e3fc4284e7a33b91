/*
 * Declares recommendation animation: showing a podcast, binding its id, exposing tracking info,
 * and show or hide animations with optional delay and end callback.
 */
package io.belvinor.android.podcast.app.recommend

import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.remote.model.RecommendedPodcast

interface RecommendAnimator {
  fun showPodcast(podcast: RecommendedPodcast)
  fun bindPodcastId(id: String)
  fun getPodcastInfo(): PageTrackable
  fun animRecommend(show: Boolean, delay: Long = 0, onEnd: () -> Unit = {})
  fun getAnimator(reverse: Boolean, onFinish: (Boolean) -> Unit): () -> Unit
}
