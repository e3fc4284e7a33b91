/*
 * Bundles an optional Episode with a recommendation string and a start position, all nullable and
 * defaulting to null.
 */
package io.belvinor.android.podcast.remote.model.station

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Episode

@Keep
class StationEpisode(
    var episode: Episode? = null,
    var recommendation: String? = null,
    var startPosition: Int? = null
)
