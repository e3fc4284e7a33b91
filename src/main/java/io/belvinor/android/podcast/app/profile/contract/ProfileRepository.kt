package io.belvinor.android.podcast.app.profile.contract

import io.belvinor.android.podcast.remote.model.User
import io.reactivex.Single
import java.io.File

/**
 * The signed-in user's profile: read it, upload a new avatar and save edits.
 */
interface ProfileRepository {

    fun getUser(): User?

    fun uploadAvatar(bmpFile: File): Single<File>

    /** Null when there is nothing to save. */
    fun updateUser(paramMap: MutableMap<String, Any>): Single<User>?
}
