/*
 * Extends EpisodeListResponse with a total count defaulting to 0; data-class equality and copy
 * cover only total.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

@Keep
data class PodEpiResponse(
    var total: Int = 0
) : EpisodeListResponse()
