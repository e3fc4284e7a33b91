/*
 * Holds the episode card: the episode count, the latest episodes, the dark theme colour and the
 * podcast id.
 */
package io.belvinor.android.podcast.app.podcast.feed.card

import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

data class SecondCardData(
  val epiCount: Int,
  val themeColor: Int,
  val epiList: List<Episode>,
  val pid: String
) : Identifiable
