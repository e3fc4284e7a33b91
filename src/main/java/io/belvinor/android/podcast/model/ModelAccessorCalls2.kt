package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Permission
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User

/*
 * More of the names the callers use for the properties of EpisodeWrapperKt, Episode.kt, PodcastKt
 * and UserKt.
 */

/** The episode's own picture, the podcast's when it has none. */
fun EpisodeWrapper.getMediaUrl() = imageUrl

fun EpisodeWrapper.getImageUrl() = imageUrl

fun EpisodeWrapper.getCoverImage() = imageUrl

fun EpisodeWrapper.getPicUrl() = imageUrl

val EpisodeWrapper.coverUrl
    get() = imageUrl

/** True when the episode has a picture of its own beside the podcast's. */
fun EpisodeWrapper.hasMedia() = hasImage

/** The podcast's picture. */
val EpisodeWrapper.podcastImageUrl
    get() = raw.podcastImageUrl

@JvmName("getPodcastImageUrlCall")
fun EpisodeWrapper.getPodcastImageUrl() = podcastImageUrl

fun Episode.getPodcastImageUrl() = podcastImageUrl

fun EpisodeWrapper.getPodcastThumbnailUrl() = podcastThumbnailUrl

fun Podcast.getPriceOrZero() = priceOrZero

fun Podcast.getProductId() = productId

fun EpisodeWrapper.getProductId() = productId

fun EpisodeWrapper.getProductPrice() = productPrice

fun EpisodeWrapper.getEidOrEmpty() = eid.orEmpty()

fun EpisodeWrapper.eidOrNull() = eid

/** The key the play progress is stored under. */
fun EpisodeWrapper.getKey() = key

fun EpisodeWrapper.getProgressKey() = key

fun EpisodeWrapper.getAudioPath() = audioPath

fun EpisodeWrapper.getDurationSec() = durationSec

fun EpisodeWrapper.getCleanDescription() = cleanDescription

/** Content that plays in full, not only as a preview until bought (see isPreviewable). */
val EpisodeWrapper.isNotPreviewable
    get() = !isPreviewable

@JvmName("isNotPreviewableCall")
fun EpisodeWrapper.isNotPreviewable() = !isPreviewable

/** The podcast's dark theme color. */
val EpisodeWrapper.tagColor
    get() = raw.podcast.darkColorInt

val EpisodeWrapper.darkColor
    get() = raw.podcast.darkColorInt

val Episode.themeColor: Int
    get() = podcast.darkColorInt

val Podcast.themeColor: Int
    get() = darkColorInt

fun Podcast.getPilotEpisodeLimit() = pilotEpisodeLimit

fun PodcastWrapper.getPid() = pid

fun User.getAvatarThumbnailUrl() = avatarThumbnailUrl

@JvmName("getAvatarThumbnailUrlFor")
fun getAvatarThumbnailUrl(user: User) = user.avatarThumbnailUrl

fun User.getGenderPronoun() = genderPronoun

/** What the callers (play bar, download cache) read under this name: the episode has a source to play and fetch. */
val EpisodeWrapper.isUrlMissing
    get() = hasPlayableSource

fun EpisodeWrapper.episodeId() = eid

/** A copy of wrapper (see copy); null when the copy can't be made. */
fun deepCopy(wrapper: EpisodeWrapper): EpisodeWrapper? = wrapper.copy

val Podcast.isPodcastRemoved
    get() = isRemoved

fun Comment.getAuthorNickname() = authorNickname

fun Comment.getPlainText() = plainText

fun Comment.isPodcasterComment() = isPodcaster

fun Comment.isOwnComment() = isMine

fun Comment.isDeepReply() = isReplyLevelDeep

/** Why commenting is not allowed; empty when the permissions give no reason. */
val List<Permission>.commentReason: String
    get() = getCommentReason().orEmpty()
