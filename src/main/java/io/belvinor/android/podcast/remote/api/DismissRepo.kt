/*
 * Sends dismiss and user-interest requests through the shared postCompletable and postSingle
 * helpers, each building its endpoint path and body fields in a lambda.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.model.UserInterest
import io.belvinor.android.podcast.remote.response.UserInterestResponse
import io.reactivex.Completable
import io.reactivex.Single

object DismissRepo {

    /**
     * Passes the response's data through throwIfNull so the Single emits a non-null UserInterest;
     * map applies this to each successful response.
     */
    private fun UserInterestResponse.toInterest(): UserInterest = data.throwIfNull()

    fun createDismiss(dismiss: IdType): Completable {
        val endPoint = "/dismiss/create"
        return postCompletable(endPoint) {
            // Both fields of the IdType go into the request body under the same names.
            put("id", dismiss.id)
            put("type", dismiss.type)
        }
    }

    fun getUserInterests(): Single<UserInterest> {
        val endPoint = "/user-interest/list-all"
        return postSingle(endPoint, UserInterestResponse::class.java).map {
            it.toInterest()
        }
    }

    // The name UserInterestApi callers use.
    fun listAll() = getUserInterests()
}
