/*
 * Kept data class for a comment that can nest replies and a replyToComment, overriding equality so
 * that identity comes from id alone.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem
import java.util.Date

@Keep
data class Comment(
    var id: String? = null,

    var text: String? = null,

    var author: User? = null,

    var owner: IdType? = null,

    var createdAt: Date? = null,

    var likeCount: Int = 0,

    // 用户是否点过赞
    var liked: Boolean = false,

    var replyToComment: Comment? = null,

    var thread: String? = null,

    var threadReplyCount: Int = 0,

    var replies: List<Comment> = ArrayList(),

    var level: Int = 1,

    // 此评论的类型
    var type: String? = null,

    var status: String? = null,

    // 权限
    var permissions: List<Permission> = ArrayList(),

    // 评论者的身份
    var authorAssociation: String? = null,

    var pid: String? = null,

    // 是否置顶
    var pinned: Boolean = false,

    // 评论作者是否被屏蔽
    var isAuthorMuted: Boolean = false,

    var entities: List<EntityParseResult> = ArrayList(),
    var badges: List<CommentBadge> = arrayListOf()
) : RemoteItem {
    /**
     * Compares only the exact class and id, so two comments with the same id but different text,
     * likes or replies are equal, and two null ids also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Comment::class.java) return false
        other as Comment
        if (id != other.id) return false
        return true
    }

    /**
     * Hashes only id to stay consistent with equals; a null id hashes to 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
