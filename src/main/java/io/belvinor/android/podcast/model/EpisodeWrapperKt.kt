/*
 * Exposes an EpisodeWrapper's raw episode as extension properties covering payment and ownership,
 * trial windows, permissions, review state, media and image URLs, and podcast display data. Most
 * getters read raw on each access, so their results follow later changes to it. markOwned,
 * setPicked, setCollected and sync write into raw, and sync also into the wrapper's playlistAdded
 * and remainSec, so these calls change what the getters return afterwards. Derived checks build on
 * each other: isPaidContent on the two payType tests, isPreviewable on ownership, trial and
 * offline flags, and canPlay on isPreviewable.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.text.normalizeWhitespace

/**
 * A one-line summary of the payment fields; a missing trial shows as null in the text.
 */
val EpisodeWrapper.describePayment
  get() =
    "payType ${raw.payType} owned ${raw.isOwned} trialType ${raw.trial?.type} trialUrl $trialUrl"

val EpisodeWrapper.isPayPodcast
  get() = raw.payType == "PAY_PODCAST_EPISODE"

val EpisodeWrapper.isPayEpisode
  get() = raw.payType == "PAY_EPISODE"

val EpisodeWrapper.isPaidContent
  get() = isPayPodcast || isPayEpisode

/**
 * A pay-podcast episode depends only on an active trial, whatever its ownership; otherwise the
 * episode must be a pay episode that is not yet owned.
 */
val EpisodeWrapper.isPurchasable
  get() = if (isPayPodcast) {
    isTrialActive
  } else isPayEpisode && !isOwned

val EpisodeWrapper.isOwned
  get() = raw.isOwned

fun EpisodeWrapper.markOwned() {
  raw.isOwned = true
}

/**
 * Three states: null for free content, true for paid content not yet owned, false once owned.
 */
val EpisodeWrapper.unownedFlag
  get() = if (isPaidContent) !isOwned else null

val EpisodeWrapper.isOfflineAvailable
  get() = raw.hasTrialSegment

val EpisodeWrapper.isPaidEpisodeUnowned
  get() = isPayEpisode && !isOwned

val EpisodeWrapper.isPayPodcastUnowned
  get() = isPayPodcast && !raw.isOwned

val EpisodeWrapper.isPaidEpisodeLocked
  get() = isPayEpisode && !isOwned

/**
 * False when the episode has no trial.
 */
val EpisodeWrapper.isTrialActive
  get() = raw.trial?.isAnyAllowed ?: false

/**
 * True if any one of the unlock, download or reply-with-resource permissions is granted.
 */
val EpisodeWrapper.hasSpecialPermission
  get() = hasPermissionUnlock || canDownload || hasPermissionReplyWithResource

val EpisodeWrapper.isInitialized
  get() = raw.status == "INITIALIZED"

val EpisodeWrapper.isPrivateVisibility
  get() = raw.visibility == "PRIVATE"

val EpisodeWrapper.isReviewPending
  get() = raw.reviewStatus == "PENDING"

val EpisodeWrapper.isReviewRejected
  get() = raw.reviewStatus == "REJECTED"

val EpisodeWrapper.hasPilot
  get() = raw.pilot != null

val EpisodeWrapper.hasPick
  get() = raw.permissions.hasResourcePermission("PICK")

val EpisodeWrapper.hasClap
  get() = raw.permissions.hasResourcePermission("CLAP")

val EpisodeWrapper.hasCommentPage
  get() = raw.permissions.hasResourcePermission("COMMENT_PAGE")

val EpisodeWrapper.hasShare
  get() = raw.permissions.hasResourcePermission("SHARE")

val EpisodeWrapper.hasPermissionUnlock
  get() = raw.permissions.hasPermission()

val EpisodeWrapper.hasPermissionReplyWithResource
  get() = raw.permissions.hasResource()

val EpisodeWrapper.canDownload
  get() = raw.permissions.hasDownload()

val EpisodeWrapper.permissionsText
  get() = raw.permissions.reason

// A locked private enclosure counts as a source even without a URL
val EpisodeWrapper.hasPlayableSource
  get() = !enclosureUrl.isNullOrEmpty() || isEnclosureLocked

/**
 * A missing trial counts as not fully allowed, because isAllAllowed is compared with true. An
 * episode with a trial segment is never previewable.
 */
val EpisodeWrapper.isPreviewable
  get() = (isPaidContent && !raw.isOwned && raw.trial?.isAllAllowed != true &&
      !isOfflineAvailable)

val EpisodeWrapper.canPlay
  get() = !isPreviewable

val EpisodeWrapper.isPlayAllowed
  get() = !isPreviewable

val EpisodeWrapper.isEnclosureLocked
  get() = raw.hasPrivateKey

val EpisodeWrapper.enclosureUrl
  get() = raw.enclosure?.url

val EpisodeWrapper.isTrialNearEnd
  get() = isAccessible && isNearlyFinished

/**
 * A null trial remainder counts as 0. For example, remainSec 100 and trialRemainingSec 99 give 1,
 * so the result is true.
 */
val EpisodeWrapper.isNearlyFinished
  get() = remainSec - (trialRemainingSec ?: 0) <= 1

/**
 * Returns the trial window as fractions of the full length, or null when the episode is not
 * accessible or has no trial. For example, start 30, end 90 and total 120 give 0.25 to 0.75.
 */
fun EpisodeWrapper.getTrialProgressRange(): Pair<Float, Float>? {
  if (!isAccessible) return null
  val trial = trialInfo ?: return null
  val start = trial.startSec.toFloat() / trial.totalSec
  val end = trial.endSec.toFloat() / trial.totalSec
  return start to end
}

val EpisodeWrapper.isAccessible
  get() = raw.isTrialPurchasable

/**
 * The seconds left after the trial ends: fullDuration 600 and to 180 give 420. The result is null
 * if the trial, its full duration or its end is missing.
 */
val EpisodeWrapper.trialRemainingSec: Int?
  get() {
    val trial = raw.trial ?: return null
    val fullDuration = trial.fullDuration?.toInt() ?: return null
    val to = trial.to ?: return null
    return fullDuration - to.toInt()
  }

/**
 * Clamped at zero, so a remainder larger than the duration gives 0 rather than a negative value.
 */
val EpisodeWrapper.playedSec
  get() = (durationSec - remainSec).coerceAtLeast(0)

/**
 * Falls back to 0 when the episode has no product.
 */
val EpisodeWrapper.productPrice: Int
  get() = raw.product?.price ?: 0

val EpisodeWrapper.productId
  get() = raw.product?.id

val EpisodeWrapper.trialInfo: EpisodeTrialSegment?
  get() = raw.trial?.toTrialSegment()

val EpisodeWrapper.trialUrl
  get() = raw.trialSegment

val EpisodeWrapper.description
  get() = raw.description

val EpisodeWrapper.cleanDescription
  get() = raw.description?.normalizeWhitespace()

val EpisodeWrapper.featureImageUrl
  get() = raw.image?.picUrl

val EpisodeWrapper.imageUrl
  get() = raw.displayImageUrl

val EpisodeWrapper.hasImage
  get() = raw.hasDistinctImage

val EpisodeWrapper.isPicked: Boolean
  get() = raw.picked

fun EpisodeWrapper.setPicked(isPicked: Boolean) {
  raw.picked = isPicked
}

val EpisodeWrapper.playCount: Int
  get() = raw.playCount

val EpisodeWrapper.commentCount: Int
  get() = raw.commentCount

val EpisodeWrapper.collected: Boolean
  get() = raw.collected

fun EpisodeWrapper.setCollected(isCollected: Boolean) {
  raw.collected = isCollected
}

val EpisodeWrapper.isPrivateMedia
  get() = raw.isPrivateMedia

val EpisodeWrapper.eid
  get() = raw.eid

val EpisodeWrapper.key
  get() = raw.key

val EpisodeWrapper.title
  get() = raw.title

val EpisodeWrapper.audioPath
  get() = raw.playKey

val EpisodeWrapper.playbackSource
  get() = raw.displayKey

val EpisodeWrapper.pid
  get() = raw.podcast?.pid

/**
 * The podcast's dark theme color, the theme color when it has none.
 */
val EpisodeWrapper.podcastDarkColor
  get() = raw.podcast.darkColorInt

/**
 * The property's own getter already compiles to getPodcastDarkColor, so this function needs a
 * different JVM name to avoid the clash.
 */
@JvmName("getPodcastDarkColorCall")
fun EpisodeWrapper.getPodcastDarkColor() = podcastDarkColor

val EpisodeWrapper.durationSec
  get() = raw.durationSec

val EpisodeWrapper.copy
  get() = convertObject(EpisodeWrapper::class.java)

val EpisodeWrapper.isFinished
  get() = raw.isFinished

/**
 * Wrapper fields are copied first, then the raw episode state through copyFrom. Whether two
 * wrappers count as the same episode is decided by EpisodeWrapper's equals.
 */
fun EpisodeWrapper.sync(other: EpisodeWrapper) {
  // Only copies state from a wrapper of the same episode
  if (this != other) return
  playlistAdded = other.playlistAdded
  remainSec = other.remainSec
  raw.copyFrom(other.raw)
}

val EpisodeWrapper.podcastTitle
  get() = raw.podcast?.title

val EpisodeWrapper.podcastSmallImageUrl
  get() = raw.podcastImage?.smallPicUrl

val EpisodeWrapper.podcastThumbnailUrl
  get() = raw.podcastImage?.thumbnailUrl

/**
 * The podcast's light theme color, the theme color when it has none.
 */
val EpisodeWrapper.podcastLightColor
  get() = raw.podcast.lightColorInt

/**
 * Renamed for the JVM so it does not clash with the getter of podcastLightColor.
 */
@JvmName("getPodcastLightColorCall")
fun EpisodeWrapper.getPodcastLightColor() = podcastLightColor

val EpisodeWrapper.podcastWeiboName
  get() = raw.podcast?.weiboName
