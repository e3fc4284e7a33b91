/*
 * Reads the signed-in user once at construction and sends profile edits to the remote API, holding
 * a finished avatar upload's result in pendingAvatar until updateUser adds it to the next edit.
 */
package io.belvinor.android.podcast.app.profile.data

import io.belvinor.android.podcast.app.profile.contract.ProfileRepository
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.remote.api.UploadApi
import io.belvinor.android.podcast.remote.api.UserRepository
import io.belvinor.android.podcast.remote.model.User
import io.reactivex.Single
import network.service.ServiceLocator
import java.io.File

class ProfileRepositoryImpl : ProfileRepository {

    private val user: User? = getCurrentUser(ServiceLocator.account)

    override fun getUser(): User? = user

    private var pendingAvatar: Any? = null

    override fun uploadAvatar(bmpFile: File): Single<File> {
        return UploadApi.uploadImageFile(bmpFile)
            .doOnSuccess { pendingAvatar = it }
            .map { bmpFile }
    }

    /**
     * Writes the pending avatar into the caller's map and returns null if that map is still empty;
     * otherwise it clears the avatar as soon as the request is built.
     */
    override fun updateUser(paramMap: MutableMap<String, Any>): Single<User>? {
        val avatar = pendingAvatar
        if (avatar != null)
            paramMap["avatar"] = avatar
        if (paramMap.isNotEmpty()) {
            val ret = UserRepository.updateProfile(paramMap)
            pendingAvatar = null
            return ret
        }
        return null
    }

}
