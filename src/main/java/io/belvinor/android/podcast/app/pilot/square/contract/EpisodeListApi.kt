package io.belvinor.android.podcast.app.pilot.square.contract

import com.ralrero.podcast.proto.PageName

/**
 * requestPage hands its Int result to block.
 */
public interface EpisodeListApi {
    val pageNames: Pair<PageName, PageName>

    public fun requestPage(tabIndex: Int, pageIndex: Int, block: (Int) -> Unit)

    public fun selectTab(index: Int)

    public fun setSearchKey(searchKey: String)
}
