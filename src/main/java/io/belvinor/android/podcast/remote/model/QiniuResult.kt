/*
 * Adds a success flag, false by default, and an untyped file payload to RemoteHttpResponse.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse

@Keep
class QiniuResult(
  var success: Boolean = false,
  var file: Any? = null,
) : RemoteHttpResponse()
