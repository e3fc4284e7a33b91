/*
 * Wraps the notice, like-list, block and unread-count endpoints as Rx Singles and Completables,
 * turning each response type into a plain value through private extension functions. The list
 * calls send a caller-supplied loadMoreKey and return the response's loadMoreKey as the second
 * element of a pair, so a caller can feed that value into the next call.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.response.NoticeResponse
import io.belvinor.android.podcast.remote.response.UnreadResponse
import io.belvinor.android.podcast.remote.response.UserListResponse
import io.reactivex.Completable
import io.reactivex.Single

object NoticeRepo {

    private fun UserListResponse.toUsers(): Pair<List<User>, Any?> = data to loadMoreKey

    private fun NoticeResponse.toList(): Pair<List<NoticeInfo>, Any?> = data.toList() to loadMoreKey

    /**
     * A missing data object yields 0 rather than an error, so the Single still succeeds.
     */
    private fun UnreadResponse.unreadCount(): Int {
        return data?.unreadCount ?: 0
    }

    fun setNoticeBlocked(blocked: Boolean, id: String): Completable {
        // The flag picks the path: true posts to /blocked-notice/create and false posts to
        // /blocked-notice/remove, each with the same id body.
        val endPoint = "/blocked-notice/" + if (blocked) "create" else "remove"
        return postCompletable(endPoint) {
            put("id", id)
        }
    }

    fun getLikes(id: String, target: String, loadMoreKey: Any?): Single<Pair<List<User>, Any?>> {
        val endPoint = "/like/list"
        return postSingle(endPoint, UserListResponse::class.java) {
            put("targetType", target)
            put("targetId", id)
            put("loadMoreKey", loadMoreKey)
        }.map {
            it.toUsers()
        }
    }

    fun getNotices(loadMoreKey: Any?): Single<Pair<List<NoticeInfo>, Any?>> {
        val endPoint = "/notice/list"
        return postSingle(endPoint, NoticeResponse::class.java) {
            put("loadMoreKey", loadMoreKey)
        }.map {
            it.toList()
        }
    }

    fun getUnreadCount(): Single<Int> {
        val endPoint = "/unread-count/get"
        // This is the only GET in this object; the other requests are posts.
        return getSingle(endPoint, UnreadResponse::class.java).map {
            it.unreadCount()
        }
    }

    // The name NoticeApi callers use.
    fun list(loadMoreKey: Any?) = getNotices(loadMoreKey)
}
