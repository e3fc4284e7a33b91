/*
 * Extension helpers on the remote comment model. They update a comment's replies in place, turn
 * its permissions into action flags, and classify it by status, author role and nesting level.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.User
import network.service.ServiceLocator
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.utils.text.normalizeWhitespace

fun Comment.addReply(comment: Comment) {
  // Copies the replies into a new mutable list and inserts the new reply at index 0.
  replies = replies.toMutableList()
    .apply {
      add(0, comment)
    }

  // Rises by one on each call, even when the same comment is added twice.
  threadReplyCount += 1
}

val Comment.authorNickname: String?
  get() = author?.nickname

val Comment.canDelete: Boolean
  get() = permissions.hasCommentBindingPhoneRequired()

val Comment.canPin: Boolean
  get() = permissions.isCommentPermitted()

val Comment.canReport: Boolean
  get() = permissions.hasDeletePermitted()

val Comment.canHide: Boolean
  get() = permissions.hasMuteCommentAuthorPermission()

val Comment.canBlock: Boolean
  get() = permissions.hasCommentPinPermission()

val Comment.canLike: Boolean
  get() = permissions.hasSharePermission()

val Comment.canShare: Boolean
  get() = permissions.hasCommentPurchaseRequired()

val Comment.plainText: String?
  get() = text?.normalizeWhitespace()

/**
 * A removed comment is never visible. Otherwise at least one of three permission-derived flags
 * must hold.
 */
val Comment.isVisible: Boolean
  get() = !isRemoved && (canPin || canDelete || canShare)

val Comment.isMine: Boolean
  get() = author?.uid == (ServiceLocator.account.user as? User)?.uid

val Comment.isNormal: Boolean
  get() = status == "NORMAL"

val Comment.isPodcaster: Boolean
  get() = authorAssociation == "PODCASTER"

val Comment.isTopLevel
  get() = level == 1

val Comment.isRemoved: Boolean
  get() = status == "REMOVED"

/**
 * Level 1 is top level, so this holds from level 3 down.
 */
val Comment.isReplyLevelDeep: Boolean
  get() = level > 2
