/*
 * Item view operations: load an image, open a URL, report page names.
 */
package io.belvinor.android.podcast.app.banner.item.contract

import com.ralrero.podcast.proto.PageName

interface BannerItemView {

    fun loadImage(path: String)

    fun openUrl(url: String)

    fun getPageNames(): Pair<PageName, PageName>
}
