/*
 * Nests the create data under a single data field.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class HybridPayloadEpisodeCreateParams(
    var data: HybridPayloadEpisodeCreateData
) {
  /**
   * Lets callers pass file and podcast directly and builds the nested data object for them.
   */
  constructor(file: Any?, podcast: Podcast?) : this(
      HybridPayloadEpisodeCreateData(file = file, podcast = podcast)
  )
}
