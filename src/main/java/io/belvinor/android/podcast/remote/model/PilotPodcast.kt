/*
 * Holds a podcast's mutable properties with defaults and derives three flags by comparing status
 * to fixed strings.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class PilotPodcast(
    var id: String? = null,
    var pid: String? = null,
    var title: String? = null,
    var description: String? = null,
    var subscriptionCount: Int = 0,
    var image: Image? = null,
    var status: String? = null,
    var color: ThemeColors? = null,
    var expectationCount: Int = 0,
    var numOfEpisodeLimit: Int = 0,
    var remainingDaysBeforeExpire: Int = 0,
    var launched: Boolean = false
) {

    /**
     * Matches are exact and case-sensitive; a null status leaves all three flags false.
     */
    val isLocked: Boolean
        get() = status == "HIDDEN"

    val isPending: Boolean
        get() = status == "PENDING"

    val isRejected: Boolean
        get() = status == "REJECTED"
}
