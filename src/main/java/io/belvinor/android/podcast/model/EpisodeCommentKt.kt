package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/*
 * What the comment input of an episode reads from it: its colour, whether it may be commented on,
 * and how its header text and play action are built.
 */

/** The colour the episode's comment page uses: its podcast's dark colour. */
fun EpisodeWrapper.themeColor(): Int = raw.themeColor

/** True when the COMMENT permission is granted. */
fun EpisodeWrapper.canComment(): Boolean = raw.permissions.isCommentPermitted()

/** Commenting waits for the account to bind a phone number. */
fun EpisodeWrapper.isCommentBlocked(): Boolean = raw.permissions.hasCommentBindingPhoneRequired()

/** Commenting needs the episode to be bought first. */
fun EpisodeWrapper.isCommentLocked(): Boolean = raw.permissions.hasCommentPurchaseRequired()

/** The episode's title as header slices. */
fun EpisodeWrapper.sliceTextPrimary(): (SliceBuilder) -> Unit = { it.addText(title.orEmpty()) }

/** Runs a play action only for an episode that has a source to play. */
fun EpisodeWrapper.sliceTextSecondary(): (() -> Unit) -> Unit = { play ->
    if (hasPlayableSource) play()
}
