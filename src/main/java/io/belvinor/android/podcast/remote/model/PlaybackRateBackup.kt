/*
 * Pairs an optional default playback rate with a mutable, initially empty PodPlaybackRate list.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class PlaybackRateBackup(
    var defaultPlaybackRate: Float? = null,
    var podcastsPlaybackRate: MutableList<PodPlaybackRate> = ArrayList()
)
