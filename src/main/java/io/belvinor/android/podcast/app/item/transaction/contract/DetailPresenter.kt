/*
 * Declares what a transaction row calls: bind an item, then open its target.
 */
package io.belvinor.android.podcast.app.item.transaction.contract

import io.belvinor.android.podcast.remote.gson.RemoteItem

interface DetailPresenter {

    fun openTarget()

    fun bindData(data: RemoteItem)
}
