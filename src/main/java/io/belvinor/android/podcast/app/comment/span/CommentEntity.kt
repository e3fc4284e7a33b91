/*
 * Pairs matched source text with its replacement, image and click action.
 */
package io.belvinor.android.podcast.app.comment.span

data class CommentEntity(
  val origin: String,
  val clickBlock: () -> Unit,
  val imageUrl: String,
  val text: String
)
