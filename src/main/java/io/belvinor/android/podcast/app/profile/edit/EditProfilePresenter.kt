/*
 * Drives the profile edit screen: each property setter records a non-null value in changes and
 * shows it in the view. init copies the current user in and then clears changes, so only later
 * edits reach saveProfile, which sends them through the repository. pickAvatar loads, compresses
 * and uploads a chosen image.
 */
package io.belvinor.android.podcast.app.profile.edit

import io.belvinor.android.podcast.app.user.profile.contract.ProfileDraftStore
import io.belvinor.android.podcast.app.user.profile.contract.ProfileEditView
import io.belvinor.android.podcast.app.profile.contract.ProfileRepository
import io.belvinor.android.podcast.app.profile.data.ProfileRepositoryImpl
import io.belvinor.android.podcast.utils.bitmap.saveToJpegFile as compressToFile
import io.belvinor.android.podcast.utils.bitmap.loadBitmapFromUri
import network.service.ServiceLocator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditProfilePresenter(
    private val view: ProfileEditView
) : ProfileDraftStore {

    /**
     * An empty string is still recorded as a change but is not pushed to the view.
     */
    override var nickname: String? = null
        set(value) {
            if (null != value)
                changes["nickname"] = value
            field = value
            if (null != value && value.isNotEmpty())
                view.setNickname(value)
        }
    /**
     * Stores the API form, for example "女" or "FEMALE" both become "FEMALE". Unknown values store
     * null and leave changes untouched, while the view still gets the raw value.
     */
    override var gender: String? = null
        set(value) {
            val apiGender: String? = if (null != value) toApiGender(value) else null
            if (null != apiGender)
                changes["gender"] = apiGender
            field = apiGender
            if (null != value && value.isNotEmpty())
                view.setGender(toDisplayGender(value))
        }
    override var birthday: Date? = null
        set(value) {
            if (null != value)
                changes["birth"] = value
            field = value
            if (null != value) {
                view.setBirthday(formatBirth(value))
            }
        }
    override var bio: String? = null
        set(value) {
            if (null != value)
                changes["bio"] = value
            field = value
            if (null != value) {
                view.setBio(value)
            }
        }

    private fun toApiGender(x: String) = when (x) {
        "男" -> "MALE"
        "MALE" -> "MALE"
        "女" -> "FEMALE"
        "FEMALE" -> "FEMALE"
        else -> null
    }

    private fun toDisplayGender(x: String) = when (x) {
        "MALE" -> "男"
        "FEMALE" -> "女"
        else -> x
    }

    private fun formatBirth(value: Date): String {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return df.format(value)
    }

    private val repository: ProfileRepository = ProfileRepositoryImpl()

    /**
     * in-memory pending changes
     */
    private val changes = LinkedHashMap<String, Any>()

    /**
     * Runs after changes is initialized, which the setters below need. Clearing afterwards means
     * that loading the user counts as no edit.
     */
    init {
        repository.getUser()?.let { user ->
            user.avatar?.picture?.middlePicUrl?.takeIf { it.isNotEmpty() }?.let {
                view.showAvatar(it)
            }
            nickname = user.nickname
            gender = user.gender
            birthday = user.birth
            bio = user.bio
        }
        changes.clear()
    }

    /**
     * Loading starts on subscribe and ends in doFinally on success or error. The avatar shown on
     * success is the compressed local file that uploadAvatar emits.
     */
    override fun pickAvatar() {
        view.pickAvatar {
            it.loadBitmapFromUri(ReleaseBitmapFunction)
                .doOnSubscribe { view.setLoading(true) }
                .compressToFile()
                .flatMap { repository.uploadAvatar(it) }
                .doOnSuccess { view.showAvatar(it) }
                .doFinally { view.setLoading(false) }
                .subscribe()
        }
    }

    /**
     * If updateUser returns null because nothing changed, onSaved runs at once with its default
     * argument. Otherwise the returned user is passed to login, the cached user is cleared, and
     * then onSaved(true) runs.
     */
    override fun saveProfile() {
        val one = repository.updateUser(changes)
        val d = one?.doOnSubscribe { view.showSaving() }
            ?.doOnSuccess {
                with(ServiceLocator.account) {
                    login(it)
                    clearUser()
                }
                view.onSaved(true)
            }
            ?.subscribe()
        if (null == d) view.onSaved()
    }
}
