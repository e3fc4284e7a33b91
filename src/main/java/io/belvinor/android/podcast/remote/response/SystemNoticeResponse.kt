/*
 * Binds ListResponse to SystemNoticeInfo items, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.SystemNoticeInfo

@Keep
class SystemNoticeResponse : ListResponse<SystemNoticeInfo>()
