/*
 * Holds one podcast with its recommendation text; both fields are nullable and default to null.
 */
package io.belvinor.android.podcast.remote.model.inbox

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class RecommendPodcast(
    var podcast: Podcast? = null,
    var recommendation: String? = null
)
