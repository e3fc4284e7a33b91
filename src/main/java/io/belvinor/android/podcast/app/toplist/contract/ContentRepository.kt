package io.belvinor.android.podcast.app.toplist.contract

import h.b.s
import io.belvinor.android.podcast.app.toplist.model.BillboardItem

interface ContentRepository {
    fun loadContents(): s<List<BillboardItem>>

    /**
     * Returns its list directly, without the wrapper type that loadContents uses.
     */
    fun getContentsById(id: String): List<BillboardItem>
}
