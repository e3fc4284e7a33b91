/*
 * Classifies a notice by its action string together with the runtime types of its source and
 * target. A matching action with unexpected payload types yields false.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.model.UserList

val NoticeInfo.isFollowNotice
  get() = action == "FOLLOW" &&
      source is User &&
      target is User

val NoticeInfo.isCommentNotice
  get() = action == "COMMENT" &&
      source is Comment &&
      target is Comment

/**
 * Likes carry a list of users as source and either a comment or a pick as target.
 */
val NoticeInfo.isLikeNotice
  get() = action == "LIKE" &&
      source is UserList &&
      (target is Comment || target is Pick)
