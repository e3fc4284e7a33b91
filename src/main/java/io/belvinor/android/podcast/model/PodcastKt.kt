/*
 * Maps a Podcast's raw string codes (status, reviewStatus, payType, syncMode) to booleans and
 * labels. Nested image, product, pilot and color fields are read with fallbacks. Subscription and
 * ownership state are written back into the object. Subscription is stored as a
 * PodcastApi.SubscriptionStatus value and read back through PodcastApi.parseSubscriptionStatus.
 */
package io.belvinor.android.podcast.model

import android.graphics.Color
import io.belvinor.android.podcast.remote.api.PodcastApi
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * 设置 Podcast 的订阅状态
 * */
fun Podcast?.setSubscriptionEnabled(enabled: Boolean) {
    this?.subscriptionStatus = if (enabled) PodcastApi.SubscriptionStatus.ON.value else PodcastApi.SubscriptionStatus.OFF.value
}

/**
 * Marks the podcast as owned, subscribed and with push on, changing the receiver in place.
 */
fun Podcast.initOwnedPodcast() {
    isOwned = true
    setSubscriptionEnabled(true)
    isPush = true
}

/**
 * 是否是自己的频道
 * */
val Podcast.isViewerPodcaster: Boolean
    get() = this.viewerRoles?.contains("PODCASTER") == true

fun Podcast.canShare() =
    permissions.isPermitted("SHARE")

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse; only a null
 * podcast, color or dark value falls back to ThemeColor.themeColor.
 */
val Podcast?.darkColorInt: Int
    get() = this?.color?.dark?.let { Color.parseColor(it) } ?: ThemeColor.themeColor

val Podcast?.lightColorInt: Int
    get() = this?.color?.light?.let { Color.parseColor(it) } ?: ThemeColor.themeColor

val Podcast.isPaidUnpurchased
    get() = isPayPodcast && !isOwned

/**
 * Falls back to 5 when there is no pilot or its limit is null.
 */
val Podcast.pilotEpisodeLimit
    get() = pilot?.numOfEpisodeLimit ?: 5

val Podcast.priceOrZero: Int
    get() = product?.price ?: 0

val Podcast.productId: String?
    get() = product?.id

val Podcast.purchaseCount: Int
    get() = product?.purchaseCount ?: 0

val Podcast.purchaserAvatarUrls: List<String>
    get() = product?.purchasers?.mapNotNull { it.avatarThumbnailUrl } ?: listOf()

val Podcast.isInitialized: Boolean
    get() = status == "INITIALIZED"

val Podcast.isPayPodcast: Boolean
    get() = payType == "PAY_PODCAST"

val Podcast.isPrivate: Boolean
    get() = status == "PRIVATE"

val Podcast.isReviewPending: Boolean
    get() = reviewStatus == "PENDING"

val Podcast.isReviewRejected: Boolean
    get() = reviewStatus == "REJECTED"

val Podcast.isRemoved: Boolean
    get() = status == "REMOVED"

val Podcast.hasPilot: Boolean
    get() = pilot != null

val Podcast.middleImageUrl: String?
    get() = image?.middlePicUrl

val Podcast.smallImageUrl: String?
    get() = image?.smallPicUrl

val Podcast.thumbnailImageUrl: String?
    get() = image?.thumbnailUrl

val Podcast.backgroundLargePicUrl: String?
    get() = background?.largePicUrl

val Podcast.syncModeLabel: String
    get() = when (syncMode) {
        "SELF_HOSTING" -> "正式节目"
        "RSS" -> "RSS 节目"
        "QQ_MUSIC" -> "Q音同步节目"
        else -> ""
    }

val Podcast.isSelfHosting
    get() = syncMode == "SELF_HOSTING"

/**
 * False for a null podcast or a null status; any parsed result other than OFF counts as
 * subscribed.
 */
val Podcast?.isSubscribed
    get() = this?.subscriptionStatus != null &&
        PodcastApi.parseSubscriptionStatus(this.subscriptionStatus) != PodcastApi.SubscriptionStatus.OFF

fun Podcast.setSubscriptionStatus(status: PodcastApi.SubscriptionStatus?) {
    subscriptionStatus = status?.value
}
