/*
 * Display side of a podcast suggestion row, which shows a highlighted title and logo, opens pages
 * and exposes page names used in tracking.
 */
package io.belvinor.android.podcast.app.search.suggest.contract

import com.ralrero.podcast.proto.PageName

interface PodcastSuggestView {

  fun showPodcast(highlightText: String, text: String, logo: String)

  fun openPage(path: String)

  val pageNames: Pair<PageName, PageName>
}
