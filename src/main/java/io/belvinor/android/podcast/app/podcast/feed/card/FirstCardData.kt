/*
 * Holds the first feed card: the podcast's first bulletin, or null when it has none, plus its
 * stats, dark theme colour and the podcast.
 */
package io.belvinor.android.podcast.app.podcast.feed.card

import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.PodcastStat
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

data class FirstCardData(
  val bulletin: Bulletin?,
  val podcastStat: PodcastStat,
  val themeColor: Int,
  val podcast: Podcast
) : Identifiable
