/*
 * Carries one optional Podcast model, null by default.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class HybridPayloadPodcastDetailParams(
    var podcast: Podcast? = null
)
