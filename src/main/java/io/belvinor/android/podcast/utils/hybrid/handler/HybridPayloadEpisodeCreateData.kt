/*
 * file is untyped Any and accepts any value the caller passes, while podcast is optional.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class HybridPayloadEpisodeCreateData(
    var file: Any? = null,
    var podcast: Podcast? = null
)
