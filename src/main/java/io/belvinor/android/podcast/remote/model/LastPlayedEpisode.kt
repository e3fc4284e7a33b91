/*
 * Response model with the last played episode, its progress (default 0) and the device name,
 * extending RemoteHttpResponse.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse

@Keep
data class LastPlayedEpisode(
    val episode: Episode?,
    val progress: Long = 0,
    val deviceName: String?
) : RemoteHttpResponse()
