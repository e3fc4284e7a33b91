/*
 * Holds a list of episodes and a nullable key of any type for fetching more.
 */
package io.belvinor.android.podcast.remote.model.result

import io.belvinor.android.podcast.remote.model.Episode

data class PodEpiListResult(
    val epis: List<Episode>,
    val loadMoreKey: Any?
)
