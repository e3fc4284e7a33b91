/*
 * Posts comment content, optionally as a reply to a Comment, for the episode whose id was set
 * through setEpisodeId. post returns a Completable and takes a pair of PageName values, and
 * setOnPosted registers a listener that takes a CommentWrapper.
 */
package io.belvinor.android.podcast.app.comment

import com.ralrero.podcast.proto.PageName
import io.reactivex.Completable
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.model.Comment

interface CommentPoster {

    data class CommentPostParam(
        val content: String,
        val replyToComment: Comment?
    )

    fun post(param: CommentPostParam, pageNames: Pair<PageName, PageName>): Completable
    fun setEpisodeId(eid: String)
    fun setOnPosted(listener: (CommentWrapper) -> Unit)
}
