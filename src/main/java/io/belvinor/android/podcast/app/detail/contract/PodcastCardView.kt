/*
 * Operations a podcast card view offers its presenter: cover, badge, link text, corner rounding,
 * opening a path, and a page-name pair used for tracking.
 */
package io.belvinor.android.podcast.app.detail.contract

import com.ralrero.podcast.proto.PageName

interface PodcastCardView {

    val pageName: Pair<PageName, PageName>

    fun setBadgeVisible(visible: Boolean)

    fun setCoverUrl(url: String?)

    fun openPath(path: String)

    fun setLinkText(text: String?)

    fun setRoundCorner(roundCorner: CornerPosition)
}
