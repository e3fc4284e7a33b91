/*
 * Lists a user's followers or followings by posting the uid and a loadMoreKey. Both calls share
 * one response type and one mapping to an items-and-next-key pair.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.response.UserListResponse
import io.reactivex.Single

object UserRelationRepo {

    /**
     * Both endpoints return UserListResponse, so this one mapper pairs the data with the
     * loadMoreKey, unchanged, for each.
     */
    private fun UserListResponse.toPair(): Pair<List<User>, Any?> = data to loadMoreKey

    fun getFollowers(uid: String, loadMoreKey: Any?): Single<Pair<List<User>, Any?>> {
        return postSingle("/user-relation/list-follower", UserListResponse::class.java) {
            put("uid", uid)
            put("loadMoreKey", loadMoreKey)
        }.map {
            it.toPair()
        }
    }

    fun getFollowings(uid: String, loadMoreKey: Any?): Single<Pair<List<User>, Any?>> {
        return postSingle("/user-relation/list-following", UserListResponse::class.java) {
            put("uid", uid)
            put("loadMoreKey", loadMoreKey)
        }.map {
            it.toPair()
        }
    }

}
