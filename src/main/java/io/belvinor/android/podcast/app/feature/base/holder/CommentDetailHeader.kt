/*
 * List item for the single header row of a comment detail screen.
 */
package io.belvinor.android.podcast.app.feature.base.holder

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class CommentDetailHeader(var wrapper: CommentWrapper? = null) : ListItem {

  // there is only one header, so the id comes from the class name
  override val id: Long = (CommentDetailHeader::class.java.canonicalName?.hashCode() ?: 0).toLong()

  private fun hash(value: Any?) = value?.hashCode() ?: 0

  /**
   * Sums hashes of the comment's shown fields, so an edit or like changes it; with no comment it
   * is 0.
   */
  override fun getContentHash(): Int =
    wrapper?.comment?.let {
      hash(it.id) + hash(it.author) + hash(it.createdAt) + hash(it.text) + hash(it.likeCount) + hash(it.liked)
    } ?: 0

  /**
   * Equality uses only the id, which every header shares, so any two headers compare equal
   * whatever comment they hold.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (CommentDetailHeader::class.java != other?.javaClass) return false

    other as CommentDetailHeader

    return id == other.id
  }

  override fun hashCode() = id.hashCode()
}
