/*
 * Holds one podcast episode as a mutable data class in which only eid must be given. Every other
 * property defaults to null, zero or false, so a record can be filled in step by step.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao

import io.belvinor.android.podcast.database.persistence.podcast.dao2.ImageData
import java.util.Date

/**
 * equals, hashCode and copy cover every constructor property, so changing any var changes
 * equality. JvmName gives Java callers isCollected and isPicked getters.
 */
data class EpisodeData(
        val eid: String,

        var pid: String? = null, // 播客单集的主体播客 id
        var title: String? = null,
        var description: String? = null,
        var enclosure: EnclosureData? = null,
        var image: ImageData? = null,
        var pubDate: Date? = null,
        var shownotes: String? = null,
        var durationSec: Long = 0L,
        var likeCount: Int = 0,
        var playCount: Int = 0,
        var commentCount: Int = 0,
        var isFinished: Boolean = false,
        val commentPermission: String? = null,
        @get:JvmName("isCollected") var collected: Boolean = false,
        var permissions: String? = null,  //单集的特殊权限
        var payType: String? = null,
        var isOwned: Boolean = false,
        var trial: TrialInfo? = null,
        var isPrivateMedia: Boolean = false,
        var key: String? = null,
        var modificationDate: Date? = null,
        var cachedMediaUrl: String? = null,
        var wechatShare: WechatShareData? = null,
        var readTrackInfoJsonStr: String? = null,
        var pilot: PilotData? = null,
        @get:JvmName("isPicked") var picked: Boolean = false,
        var status: String? = null,
        var reviewStatus: String? = null
)
