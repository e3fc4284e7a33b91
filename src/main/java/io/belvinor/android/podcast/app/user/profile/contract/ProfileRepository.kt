/*
 * Nullable current user plus Single-returning calls to update user fields and upload an avatar
 * file.
 */
package io.belvinor.android.podcast.app.user.profile.contract

import io.reactivex.Single
import io.belvinor.android.podcast.remote.model.User
import java.io.File

interface ProfileRepository {

    val user: User?

    fun updateUser(params: Map<String, Any?>): Single<User>

    fun uploadAvatar(imgFile: File): Single<File>
}
