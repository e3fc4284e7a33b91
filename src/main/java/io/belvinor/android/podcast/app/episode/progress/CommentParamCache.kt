/*
 * Process-wide store of post parameters keyed by a pair of strings; a put replaces any existing
 * entry, and getParam returns null when none is stored.
 */
package io.belvinor.android.podcast.app.episode.progress

import io.belvinor.android.podcast.app.comment.CommentPoster.CommentPostParam

object CommentParamCache {
  private val paramsByTarget = mutableMapOf<Pair<String, String>, CommentPostParam>()

  fun getParam(targetTypeId: Pair<String, String>) = paramsByTarget[targetTypeId]

  fun removeParam(targetTypeId: Pair<String, String>) {
    paramsByTarget.remove(targetTypeId)
  }

  fun putParam(targetTypeId: Pair<String, String>, param: CommentPostParam) {
    paramsByTarget[targetTypeId] = param
  }
}
