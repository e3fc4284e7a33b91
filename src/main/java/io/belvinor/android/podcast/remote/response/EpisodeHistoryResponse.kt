/*
 * ListResponse typed to HistoryEpisode, so data is a list of HistoryEpisode.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.HistoryEpisode

@Keep
class EpisodeHistoryResponse : ListResponse<HistoryEpisode>()
