/*
 * Remote configuration parsed as a RemoteHttpResponse; every field defaults to false, empty or
 * null, so a missing key still leaves a usable value.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse

@Keep
data class Config(
    var isWalletVisible: Boolean = false,
    var commentEntityRegexps: List<String> = emptyList(),
    var allowedScheme: Map<String, List<String>> = emptyMap(),
    var joinUsPageUrl: String? = null
) : RemoteHttpResponse()
