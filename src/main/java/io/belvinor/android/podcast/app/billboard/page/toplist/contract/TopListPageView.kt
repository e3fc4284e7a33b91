/*
 * Screen contract for a top list page that extends EpisodeListCallback and shows group info, a
 * title and untyped items.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.contract

import io.belvinor.android.podcast.app.episodelist.EpisodeListCallback
import io.belvinor.android.podcast.app.episodelist.item.TopListGroup

interface TopListPageView : EpisodeListCallback {
    fun showInfo(info: TopListGroup)
    fun showTitle(title: String)
    fun showItems(items: List<Any>)
}
