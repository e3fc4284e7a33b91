/*
 * Loads one page of transactions as RemoteItem values, sending the caller's loadMoreKey plus
 * whatever putLimit adds, and pairs the items with the response's loadMoreKey.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.response.TransactionListResponse
import io.reactivex.Single
import okhttp3.internal.toImmutableList

object TransactionRepo {

    /**
     * The list is passed through okhttp's toImmutableList before it is paired with the key.
     */
    private fun TransactionListResponse.toPair(): Pair<List<RemoteItem>, Any?> =
        data.toImmutableList() to loadMoreKey

    fun getTransactions(loadMoreKey: Any?): Single<Pair<List<RemoteItem>, Any?>> {
        val endPoint = "/transaction/list"
        return postSingle(endPoint, TransactionListResponse::class.java) {
            put("loadMoreKey", loadMoreKey)
            putLimit()
        }.map {
            it.toPair()
        }
    }

}
