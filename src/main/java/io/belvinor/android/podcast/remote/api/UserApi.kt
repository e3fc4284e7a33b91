/*
 * Reads and reports users. Profile reads share one private fetch that GETs /profile/get with an
 * optional uid and fails when the response has no data; stats use a separate endpoint with the
 * same fail-on-null rule. getUser asks without a uid and hands back the profile itself as the
 * User.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postObs
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.model.ProfileUser
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.model.UserStats
import io.belvinor.android.podcast.remote.response.ProfileUserResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.UserStatsResponse
import io.reactivex.Completable
import io.reactivex.Single

object UserApi {

  fun getProfile(uid: String) = fetchProfile(uid)

  fun getUserStats(uid: String): Single<UserStats> {
    return getSingle<UserStatsResponse>("/user-stats/get") {
      put("uid", uid)
    }.map { it.toUserStats() }
  }

  /**
   * checkNotNull throws IllegalStateException with this message when data is null, which the
   * Single emits as its error.
   */
  private fun UserStatsResponse.toUserStats(): UserStats {
    return checkNotNull(data) { "get stats fail! data is null." }
  }

  fun getUser(): Single<User> {
    return fetchProfile().map { it.toUser() }
  }

  fun reportUser(uid: String, reason: String): Completable {
    return postObs<RemoteHttpResponse>("/report/create") {
      put("target", IdType.withUserId(uid))
      put("reason", reason)
    }
  }

  // A null uid asks for the current user's profile
  private fun fetchProfile(uid: String? = null) =
    getSingle<ProfileUserResponse>("/profile/get") {
      put("uid", uid)
    }.map { it.toProfileUser() }

  private fun ProfileUserResponse.toProfileUser(): ProfileUser {
    return data ?: throw IllegalStateException("get profile fail! user is null.")
  }

  /**
   * No conversion happens: the profile object is returned as is, typed as User.
   */
  private fun ProfileUser.toUser(): User = this

  // The names ProfileApi callers use.
  fun get(uid: String) = getProfile(uid)

  fun getStats(uid: String) = getUserStats(uid)

  fun report(uid: String, reason: String) = reportUser(uid, reason)
}
