/*
 * Binds SingleResponse to one UserData, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.UserData

@Keep
class UserDataResponse : SingleResponse<UserData>()
