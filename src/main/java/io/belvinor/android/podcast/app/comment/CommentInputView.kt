/*
 * Input state for writing a comment or reply: count view, poster, episode, reply target, replying
 * flag and current text, a Single that emits one count, reset, and a comment-change listener.
 */
package io.belvinor.android.podcast.app.comment

import io.reactivex.Single
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface CommentInputView {
    val countView: CommentCountView
    val poster: CommentPoster
    val episodeWrapper: EpisodeWrapper?

    val target: CommentWrapper?
    val isReplying: Boolean
    val text: String

    val countChanges: Single<Int>
    fun reset()
    fun setOnCommentChanged(listener: (CommentWrapper) -> Unit)
}
