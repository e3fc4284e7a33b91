/*
 * Binds SingleResponse to one UserPreference, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.UserPreference

@Keep
class UserPreferenceResponse : SingleResponse<UserPreference>()
