package io.belvinor.android.podcast.app.profile.contract

/**
 * Profile text getters plus refresh, clear and release.
 */
interface ProfileDataSource {

    fun sourceName(): String
    fun getTitle(): String
    fun getSubtitle(): String
    fun getDescription(): String
    fun getUid(): String

    fun isSelf(): Boolean
    fun release()

    fun refresh()
    fun clear()
}
