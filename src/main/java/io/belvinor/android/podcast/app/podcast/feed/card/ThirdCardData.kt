/*
 * Holds the subscriber card: the subscription count, the latest subscribers, the podcast's dark
 * theme colour and the podcast itself.
 */
package io.belvinor.android.podcast.app.podcast.feed.card

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

data class ThirdCardData(
  val userCount: Int,
  val themeColor: Int,
  val userList: List<User>,
  val podcast: Podcast
) : Identifiable
