/*
 * Extension helpers on the remote episode model. They derive payment state, the key or URL to play
 * or show, and the image to display. copyFrom refreshes the mutable fields from another copy of
 * the same episode.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.Episode

// 单集是可购的（未购与试听的）
val Episode.isTrialPurchasable: Boolean
  get() = isPaid && isOwned.not() && hasTrialSegment


val Episode.episodeImageUrl
  get() = image?.middlePicUrl

val Episode.displayImageUrl
  get() = if (hasDistinctImage) episodeImageUrl else podcastImageUrl

/**
 * Example: episode pic a.jpg and podcast pic b.jpg differ, so the episode image is shown. If
 * either picUrl is null, the podcast image is used.
 */
val Episode.hasDistinctImage
  get() = image?.picUrl != null && podcastImage?.picUrl != null && image?.picUrl != podcastImage?.picUrl

val Episode.playKey
  // 单集可购，则为试听播放 key
  get() = if (isTrialPurchasable) trialSegment else key

val Episode.podcastImageUrl
  get() = podcast?.image?.middlePicUrl

val Episode.isPaidUnowned
  get() = isPaid && isOwned.not()

val Episode.hasTrialSegment
  get() = trial?.isPartialAllowed == true && trialSegment.isNullOrEmpty().not()

val Episode.trialSegment
  get() = trial?.segment

val Episode.isPaid
  get() = payType == "PAY_EPISODE" || payType == "PAY_PODCAST_EPISODE"

val Episode.hasPrivateKey
  get() = when {
    isPrivateMedia.not() -> false

    else -> isPrivateMedia && key.isNullOrEmpty().not()
  }

val Episode.isRemoved: Boolean
  get() = this.status == "REMOVED"

val Episode.displayKey
  get() = when {
    isTrialPurchasable -> playKey
    isPrivateMedia -> "key=$key"
    else -> enclosureUrl
  }


fun Episode.copyFrom(other: Episode) {
  // Ignores data for a different eid. Fields not listed below keep their current values.
  if (eid != other.eid) return
  collected = other.collected
  commentCount = other.commentCount
  likeCount = other.likeCount
  playCount = other.playCount
  description = other.description
  title = other.title
  durationSec = other.durationSec
  shownotes = other.shownotes
  isOwned = other.isOwned
}


fun Episode.updateKey(key: String) {
  if (this.key != key) {
    this.key = key
  }
}

val Episode.enclosureUrl
  get() = enclosure?.url
