/*
 * Groups a collection with its related podcasts; the count is not derived from the list.
 */
package io.belvinor.android.podcast.remote.model

class CollectionTopic(
  var collection: CollectionInfo? = null,
  var relatedPodcasts: List<CollectionPodInfo> = listOf(),
  var relatedPodcastCount: Int = 0
)
