/*
 * Operations a presenter uses to draw a recommended-podcast card. pageNames has a default that
 * reads them from pageInfoGetter, so implementations only supply that getter.
 */
package io.belvinor.android.podcast.app.recommend.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.track.PageTrackable

interface PodcastView {
  val pageInfoGetter: PageTrackable
  fun loadCover(path: String?)
  fun showCover(path: String)
  fun setThemeColor(color: Int)
  fun setTitleAndAuthor(title: String, authorName: String)
  fun setSubscribed(subscribed: Boolean)
  fun animateSubscribe(subscribed: Boolean)

  val pageNames: Pair<PageName?, PageName?>
    get() = pageInfoGetter.pageNames
}
