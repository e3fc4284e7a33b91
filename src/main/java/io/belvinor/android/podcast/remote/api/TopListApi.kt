/*
 * Fetches one top list by category with a GET, or all top lists with a POST, passing each
 * response's data through throwIfNull. get and list forward to these with the same arguments.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.TopList
import io.belvinor.android.podcast.remote.response.TopListOfListResponse
import io.belvinor.android.podcast.remote.response.TopListResponse
import io.reactivex.Single

object TopListApi {

    fun getTopList(category: String): Single<TopList> {
        return getSingle("/top-list/get", TopListResponse::class.java) {
            this["category"] = category
        }.map { it.toTopList() }
    }

    /**
     * omitItems is always written into the body, as false unless the caller sets it.
     */
    fun getTopLists(omitItems: Boolean = false): Single<List<TopList>> {
        return postSingle("/top-list/list", TopListOfListResponse::class.java) {
            this["omitItems"] = omitItems
        }.map { it.toTopLists() }
    }

    private fun TopListOfListResponse.toTopLists(): List<TopList> = data.throwIfNull()

    private fun TopListResponse.toTopList(): TopList = data.throwIfNull()

    // The names the top list pages call.
    fun get(category: String) = getTopList(category)

    /**
     * Keeps the same false default for omitItems as getTopLists.
     */
    fun list(omitItems: Boolean = false) = getTopLists(omitItems)
}
