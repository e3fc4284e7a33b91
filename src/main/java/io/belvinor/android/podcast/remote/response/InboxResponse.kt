/*
 * ListResponse of Episode that also carries nullable UserStats and a NewbieFeatureGroup, whose
 * isUserInterest tests that group's name.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.UserStats

@Keep
class InboxResponse(
    var userStats: UserStats? = null,
    var newbieGuideFeatureGroup: NewbieFeatureGroup? = null
) : ListResponse<Episode>()
