/*
 * Wraps one CommentWrapper and hands back the same instance unchanged.
 */
package io.belvinor.android.podcast.app.episode.progress

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

class CommentHolder(private val comment: CommentWrapper) {
  fun getComment() = comment
}
