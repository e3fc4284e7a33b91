/*
 * Links a pid string to its playback rate; both may be null.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class PodPlaybackRate(var pid: String? = null, var playbackRate: Float? = null)
