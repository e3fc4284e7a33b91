/*
 * Posts comments for an episode and tells every setOnPosted listener about each created comment.
 * post resolves the episode id first: if one is set the request goes out right away, otherwise it
 * waits on a shared SingleSubject that setEpisodeId completes. The resulting Completable only
 * reports success or failure; the created comment reaches callers through the listeners.
 */
package io.belvinor.android.podcast.app.episode.progress

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.comment.CommentPoster
import io.belvinor.android.podcast.app.comment.CommentPoster.CommentPostParam
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.convert.rx.wrapComments
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class CommentReplyLoader(private var eid: String? = null) : CommentPoster {

  private var pendingEidSubject: SingleSubject<String>? = null

  private val listeners = mutableListOf<(CommentWrapper) -> Unit>()

  /**
   * Creates the comment with the parent's id when replying, and notifies listeners only once the
   * wrapped result succeeds.
   */
  private fun requestCommentsFor(
    param: CommentPostParam,
    pageNames: Pair<PageName, PageName>,
    eid: String
  ) = CommentApi.createComment(
    eid,
    param.content,
    param.replyToComment?.id,
    pageNames.toPageNumbers()
  ).wrapComments()
    .doOnSuccess { notifyListeners(it) }

  private fun notifyListeners(comment: CommentWrapper) {
    listeners.forEach {
      it.invoke(comment)
    }
  }

  override fun setOnPosted(listener: (CommentWrapper) -> Unit) {
    listeners.add(listener)
  }

  override fun setEpisodeId(eid: String) {
    this.eid = eid
    // Completing and clearing the subject releases every waiting post at once; later posts read
    // eid directly.
    pendingEidSubject?.run {
      onSuccess(eid)
      pendingEidSubject = null
    }
  }

  override fun post(
    param: CommentPostParam,
    pageNames: Pair<PageName, PageName>
  ): Completable {
    // without an episode id yet, posting waits until one is set
    return (eid?.let { Single.just(it) } ?: run {
      val subject = pendingEidSubject ?: SingleSubject.create<String>()
      pendingEidSubject = subject
      subject
    }).flatMap {
      requestCommentsFor(param, pageNames, it)
    }
      .ignoreElement()
  }
}
