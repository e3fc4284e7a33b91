/*
 * Contract for a two-page episode square: loading with item size and spacing, switching tabs and
 * setting a search key.
 */
package io.belvinor.android.podcast.app.pilot.square.contract

import com.ralrero.podcast.proto.PageName

/**
 * loadPage hands the selected position to onItemSelected.
 */
public interface EpisodeListApi {
    val pageNames: Pair<PageName, PageName>

    public fun loadPage(squareItemSize: Int, decorationSpace: Int, onItemSelected: (Int) -> Unit)

    public fun selectTab(index: Int)

    public fun setSearchKey(searchKey: String)
}
