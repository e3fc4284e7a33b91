/*
 * Bundles an optional comment, episode and recommendation text with a list of users; the user list
 * defaults to an empty ArrayList and the other fields default to null.
 */
package io.belvinor.android.podcast.remote.model.picker

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.User

@Keep
class EpisodePicker(
    var comment: Comment? = null,
    var episode: Episode? = null,
    var recentAudiences: List<User> = arrayListOf(),
    var recommendation: String? = null
)
