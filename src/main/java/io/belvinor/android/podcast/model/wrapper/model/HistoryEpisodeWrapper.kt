/*
 * Pairs a nullable episode wrapper with a nullable list of recent audience users.
 */
package io.belvinor.android.podcast.model.wrapper.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.User

@Keep
class HistoryEpisodeWrapper(
    var wrapper: EpisodeWrapper?,
    var recentAudiences: List<User>?,
)
