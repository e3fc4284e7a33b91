/*
 * SingleResponse of Pick that adds an optional recentLikers list of User.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.User

class PickResponse : SingleResponse<Pick>() {

    var recentLikers: List<User>? = null
}
