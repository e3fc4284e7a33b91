/*
 * Token response extending RemoteHttpResponse; expiresIn stays -1 unless a value is set.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse

@Keep
class QiniuCertificate(var token: String? = null, var expiresIn: Int = -1) : RemoteHttpResponse()
