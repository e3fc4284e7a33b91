/*
 * Supplies billboard items, either loaded asynchronously as an Rx Single or looked up
 * synchronously by id.
 */
package io.belvinor.android.podcast.app.toplist.contract

import io.reactivex.Single
import io.belvinor.android.podcast.app.toplist.model.BillboardItem

interface ContentRepository {
    fun loadContents(): Single<List<BillboardItem>>

    fun getContentsById(id: String): List<BillboardItem>
}
