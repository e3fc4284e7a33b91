/*
 * Binds SingleResponse to one UserInterest, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.UserInterest

@Keep
class UserInterestResponse : SingleResponse<UserInterest>()
