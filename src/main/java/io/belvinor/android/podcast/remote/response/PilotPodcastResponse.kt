/*
 * Fixes the generic single-item response type to PilotPodcast.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PilotPodcast

/**
 * Kept intact through shrinking, like the other response subclasses.
 */
@Keep
class PilotPodcastResponse : SingleResponse<PilotPodcast>()
