/*
 * Reads a User's follow relation, gender pronoun, avatar and phone fields, and toggles the
 * relation string.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.User

val User.isFollowing: Boolean
    get() = relation == "FOLLOWING"

val User.genderPronoun: String
    get() = when(gender) {
        "FEMALE" -> "她"
        "MALE" -> "他"
        else -> "TA"
    }

val User.avatarThumbnailUrl: String?
    get() = avatar?.picture?.thumbnailUrl

val User.hasMobilePhoneNumber: Boolean
    get() = !phoneNumber?.mobilePhoneNumber.isNullOrEmpty()

/**
 * Unfollowing writes STRANGE, so isFollowing becomes false; any earlier relation value is
 * overwritten.
 */
fun User.setFollowing(following: Boolean) {
    if (following) {
        relation = "FOLLOWING"
    } else {
        relation = "STRANGE"
    }
}
