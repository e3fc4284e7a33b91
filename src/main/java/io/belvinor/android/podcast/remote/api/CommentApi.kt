/*
 * Wraps the comment endpoints as Rx calls: each function fills a request body with put() inside a
 * GET or POST helper, then maps the typed response into a model. Creating, pinning and listing
 * timestamp comments fail the stream when the response lacks data, while getComment passes a
 * missing comment on as null. The list endpoints each accept only some CommentSort values and
 * leave order out of the request for the rest.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postObs
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.requireBody
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.model.TimestampComment
import io.belvinor.android.podcast.remote.model.result.CommentListResult
import io.belvinor.android.podcast.remote.model.result.EpiCommentListResult
import io.belvinor.android.podcast.remote.response.CommentListResponse
import io.belvinor.android.podcast.remote.response.CommentResponse
import io.belvinor.android.podcast.remote.response.CommentTopStateResponse
import io.belvinor.android.podcast.remote.response.EpiCommentListResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.TimestampCommentResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.internal.toImmutableList

object CommentApi {

  /**
   * Each sort has two names: value is what list requests send as order, and getSortKey gives a
   * separate one, e.g. HOT sends "HOT" while its sort key is "liked_count".
   */
  enum class CommentSort(private val value: String) {
    HOT("HOT"),
    TIME("TIME"),
    TIMESTAMP("TIMESTAMP"),
    SMART("SMART");

    fun getSortKey() =
      when (this) {
        HOT -> "liked_count"
        TIME -> "comment_time"
        TIMESTAMP -> "episode_timestamp"
        SMART -> "intelligent"
      }

    fun getValue() = value
  }

  /**
   * The first fails the stream on missing data, for creation; the second lets null through, so
   * getComment can report a comment that isn't there.
   */
  private fun CommentResponse.toCommentOrThrow(): Comment = data.requireBody()
  private fun CommentResponse.extractComment(): Comment? = data

  /**
   * replyToCommentId is put even when null, and pageNames is added through putPageNames; a reply
   * without a comment ends the Single with an error.
   */
  fun createComment(
    eid: String,
    content: String,
    replyToCommentId: String?,
    pageNames: Pair<Int, Int>
  ): Single<Comment> =
    postSingle<CommentResponse>("/comment/create") {
      put("owner", IdType.withEid(eid))
      put("text", content)
      put("replyToCommentId", replyToCommentId)
      putPageNames(pageNames)
    }.map { it.toCommentOrThrow() }

  fun getComment(cid: String): Single<Comment?> =
    getSingle<CommentResponse>("/comment/get") {
      put("commentId", cid)
    }.map { it.extractComment() }

  fun hideComment(commentId: String): Completable {
    return postCompletable("/comment/hide") {
      put("commentId", commentId)
    }
  }

  fun removeComment(id: String): Completable {
    return postObs<RemoteHttpResponse>("/comment/remove") {
      put("commentId", id)
    }
  }

  /**
   * Uses the same /report/create endpoint as UserApi.reportUser, with the target wrapped as a
   * comment id instead of a user id.
   */
  fun reportComment(commentId: String, reason: String): Completable {
    return postObs<RemoteHttpResponse>("/report/create") {
      put("target", IdType.withCommentId(commentId))
      put("reason", reason)
    }
  }

  /**
   * Emits the hasReachedMaxPinLimit flag; a missing data object or flag fails the stream through
   * requireBody.
   */
  fun pinComment(commentId: String, pinned: Boolean) =
    postSingle<CommentTopStateResponse>("/comment/pin/update") {
      put("commentId", commentId)
      put("pinned", pinned)
    }.map { it.toPinLimitReached() }

  fun listPrimaryComments(
    eid: String,
    order: CommentSort?,
    locatedId: String?,
    loadMoreKey: Any?
  ): Single<EpiCommentListResult> {
    return postSingle<EpiCommentListResponse>("/comment/list-primary") {
      put("owner", IdType.withEid(eid))
      put("loadMoreKey", loadMoreKey)

      // Only TIME, HOT and TIMESTAMP are sent; SMART or null omits order, e.g. SMART gives a body
      // of just owner, loadMoreKey and any locatedId.
      order
        ?.takeIf {
          it in listOf(CommentSort.TIME, CommentSort.HOT, CommentSort.TIMESTAMP)
        }
        ?.let { put("order", it.getValue()) }

      // Put only when non-null, unlike loadMoreKey, which is always put.
      locatedId?.let { put("locatedId", it) }
    }.map { it.toEpiCommentListResult() }
  }

  fun listThreadComments(
    primaryCommentId: String,
    order: CommentSort?,
    loadMoreKey: Any?
  ): Single<CommentListResult> {
    return postSingle<CommentListResponse>("/comment/list-thread") {
      put("primaryCommentId", primaryCommentId)

      // Threads accept only SMART and TIME; HOT or TIMESTAMP is dropped like null.
      order
        ?.takeIf { it in listOf(CommentSort.SMART, CommentSort.TIME) }
        ?.let { put("order", it.getValue()) }

      put("loadMoreKey", loadMoreKey)
    }.map { it.toCommentListResult() }
  }

  fun listTimestampComments(
    eid: String,
    fromSec: Long,
    toSec: Long
  ): Single<List<TimestampComment>> {
    return postSingle<TimestampCommentResponse>("/comment/list-timestamp-primary") {
      put("owner", IdType.withEid(eid))
      put("from", fromSec)
      put("to", toSec)
    }.map { it.toTimestampComments() }
  }

  /**
   * Primary lists carry both a previous and a next key, while thread lists carry one load-more
   * key.
   */
  private fun EpiCommentListResponse.toEpiCommentListResult(): EpiCommentListResult {
    return EpiCommentListResult(data.toImmutableList(), loadPrevKey, loadNextKey, totalCount)
  }

  private fun CommentListResponse.toCommentListResult(): CommentListResult {
    return CommentListResult(data.toImmutableList(), loadMoreKey, totalCount)
  }

  private fun TimestampCommentResponse.toTimestampComments() =
    data.requireBody()

  private fun CommentTopStateResponse.toPinLimitReached() =
    data?.hasReachedMaxPinLimit
      .requireBody()

  // The names the comment lists call: the primary list (located at loadAfterKey, paged by
  // loadBeforeKey) and the replies of one comment.
  fun list(eid: String, option: CommentSort?, loadAfterKey: String?, loadBeforeKey: Any?) =
    listPrimaryComments(eid, option, loadAfterKey, loadBeforeKey)

  fun listReplies(commentId: String, option: CommentSort?, loadMoreKey: Any?) =
    listThreadComments(commentId, option, loadMoreKey)
}
