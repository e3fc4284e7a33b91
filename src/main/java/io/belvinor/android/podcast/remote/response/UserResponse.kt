/*
 * Binds SingleResponse to one User, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.User

@Keep
class UserResponse : SingleResponse<User>()
