/*
 * Declares a recommendation source: a Single for the recommended podcast, a nullable current
 * value, refresh, and a nullable Completable for handling an action.
 */
package io.belvinor.android.podcast.app.recommend

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.remote.model.RecommendedPodcast

interface RecommendRepository {
  fun observeRecommended(): Single<RecommendedPodcast>
  val recommendedPodcast: RecommendedPodcast?
  fun refresh()
  fun handleAction(trackable: PageTrackable): Completable?
}
