/*
 * Binds SingleResponse to one ProfileUser; it carries no @Keep annotation.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.ProfileUser

class ProfileUserResponse : SingleResponse<ProfileUser>()
