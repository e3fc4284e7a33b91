/*
 * Wraps one optional Episode model for hybrid payloads, null by default.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Episode

@Keep
class HybridPayloadEpisode(
    var episode: Episode? = null
)
