/*
 * Extends RemoteHttpResponse directly with per-user flags defaulting to false and optional
 * strings/descriptions defaulting to null.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

@Keep
class UserConfigResponse(
    var abtestInfo: String? = null,
    var showPodcasterSystemNoticeTab: Boolean = false,
    var teenMode: Boolean = false,
    var configurableDescription: ConfigurableDescription? = null
) : RemoteHttpResponse()
