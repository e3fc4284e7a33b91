/*
 * Holds an episode's data as mutable properties with defaults, and derives lock, privacy,
 * rejection and review flags by comparing status and visibility to fixed strings.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import java.util.Date

@Keep
class PilotEpisode(
    var id: String? = null,
    var eid: String? = null,
    var pid: String? = null,
    var status: String? = null,
    var visibility: String? = null,
    var title: String? = null,
    var shownotes: String? = null,
    var duration: Long = 0,
    var enclosure: Enclosure? = null,
    var playCount: Int = 0,
    var clapCount: Int = 0,
    var commentCount: Int = 0,
    var pubDate: Date? = null,
    var wechatShare: WechatShare? = null,
    var canPlay: Boolean = false
) {

    /**
     * Matches are exact and case-sensitive, so a null or unlisted status makes every status flag
     * false.
     */
    val isLocked: Boolean
        get() = status == "HIDDEN"

    /**
     * Visibility is checked apart from status, so an episode can be both private and locked.
     */
    val isPrivate: Boolean
        get() = visibility == "PRIVATE"

    val isReject: Boolean
        get() = status == "REJECTED"

    val isReviewing: Boolean
        get() = status == "PENDING"
}
