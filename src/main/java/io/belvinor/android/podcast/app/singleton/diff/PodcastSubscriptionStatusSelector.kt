/*
 * Returns a podcast's subscriptionStatus value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.Podcast

internal object PodcastSubscriptionStatusSelector : Function1<Podcast, Any?> {
  override operator fun invoke(p1: Podcast): Any? = p1.subscriptionStatus
}
