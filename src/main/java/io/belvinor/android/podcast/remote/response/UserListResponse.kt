/*
 * Binds ListResponse to User items, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.User

@Keep
class UserListResponse : ListResponse<User>()
