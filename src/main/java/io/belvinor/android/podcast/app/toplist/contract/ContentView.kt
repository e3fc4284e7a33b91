/*
 * View contract that receives a page index and the billboard items to display.
 */
package io.belvinor.android.podcast.app.toplist.contract

import io.belvinor.android.podcast.app.toplist.model.BillboardItem

interface ContentView {
    fun setPage(page: Int)
    fun showContents(data: List<BillboardItem>)
}
