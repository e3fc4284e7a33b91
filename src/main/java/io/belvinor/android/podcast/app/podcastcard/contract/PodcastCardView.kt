/*
 * Defines what a podcast card view gives its presenter: page tracking data, the view's page info,
 * opening a path, and drawing title, badges, cover, episode count and colour style.
 */
package io.belvinor.android.podcast.app.podcastcard.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

interface PodcastCardView {

  val pageHelper: PageTrackable
  /**
   * This is read from pageHelper on every access, so it always reflects the helper's current page
   * names.
   */
  val pageState: Pair<PageName?, PageName?>
    get() = pageHelper.pageNames

  fun onPodcastClick(): PageInfo2?
  fun openPath(path: String)
  fun showCardInfo(
    title: String,
    isPay: Boolean,
    hasPilot: Boolean,
    lightColor: Int,
    darkColor: Int
  )

  fun loadCover(imageUrl: String)
  fun setLatestEpisode(episode: Int)
  fun applyStyle(
    lightColor: Int,
    darkColor: Int,
    compact: Boolean
  )
}
