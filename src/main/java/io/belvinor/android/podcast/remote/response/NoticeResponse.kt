/*
 * ListResponse typed to NoticeInfo, so data is a list of NoticeInfo.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.NoticeInfo

@Keep
class NoticeResponse : ListResponse<NoticeInfo>()
