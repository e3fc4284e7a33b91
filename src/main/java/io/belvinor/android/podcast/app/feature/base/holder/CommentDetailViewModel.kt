/*
 * Loads one comment by cid on construction and backs a comment input with it. When the comment
 * arrives it is stored and passed to every comment listener. If its owner is an episode, that
 * episode's id goes to the poster and the episode is fetched from remote merged with the cache.
 * Each loaded episode is pushed to episodeSubject, which countChanges reads.
 */
package io.belvinor.android.podcast.app.feature.base.holder

import io.reactivex.subjects.PublishSubject
import io.belvinor.android.podcast.app.comment.CommentInputView
import io.belvinor.android.podcast.app.comment.CommentPoster
import io.belvinor.android.podcast.app.episode.progress.CommentCountDispatcher
import io.belvinor.android.podcast.app.episode.progress.CommentReplyLoader
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.model.convert.rx.wrapComments
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodeObservable
import io.belvinor.android.podcast.model.darkColor
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.remote.api.EpisodeRemote
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.rx.mergeWithCache
import io.reactivex.Single

class CommentDetailViewModel(
  private val cid: String,
  private val repliesEnabled: Boolean
) : CommentInputView {

  private var currentComment: CommentWrapper? = null
  override var episodeWrapper: EpisodeWrapper? = null

  private val listeners = mutableSetOf<(CommentWrapper) -> Unit>()
  private val episodeCache = EpisodeCache<Episode>(EpisodeMapper())
  private val episodeSubject = PublishSubject.create<EpisodeWrapper>()

  init {
    reset()
  }

  private val countNotifier = CommentCountDispatcher()

  private val requestModel: CommentPoster = CommentReplyLoader()

  private fun onCommentLoaded(comment: CommentWrapper) {
    currentComment = comment
    listeners.toList().forEach {
      it.invoke(comment)
    }

    // only comments on an episode load that episode
    val owner = comment.comment.owner
    if (owner?.isEpisode() == true) {
      owner.id?.run {
        loadEpisode(this)
      }
    }
  }

  private fun loadEpisode(eid: String) {
    // Set before fetching, so posts waiting for an episode id go out without waiting for the
    // episode itself.
    poster.setEpisodeId(eid)
    EpisodeRemote.getEpisode(eid)
      .mergeWithCache(episodeCache.getEpisode(eid))
      .wrapEpisodeObservable()
      .doOnNext { setEpisode(it) }
      .subscribe()
  }

  private fun setEpisode(e: EpisodeWrapper?) {
    episodeWrapper = e
    // RxJava 2 subjects reject null, so a missing episode only clears the field.
    if (e != null) {
      episodeSubject.onNext(e)
    }
  }

  override val poster get() = requestModel

  override val countView get() = countNotifier

  /**
   * Replays the current comment first, so a listener registered after the load still gets it.
   */
  override fun setOnCommentChanged(listener: (CommentWrapper) -> Unit) {
    target?.run {
      listener.invoke(this)
    }
    listeners.add(listener)
  }

  override val target get() = currentComment

  override val text get() = cid

  override val isReplying get() = repliesEnabled

  /**
   * PublishSubject keeps nothing, so this waits for the next episode pushed after subscribing and
   * ignores one set earlier.
   */
  override val countChanges: Single<Int> get() =
    episodeSubject.hide().firstOrError().map { it.darkColor }

  /**
   * requireNotNull turns a null response into a failure of the Single.
   */
  override fun reset() {
    CommentApi.getComment(cid)
      .map { requireNotNull(it) }
      .wrapComments()
      .doOnSuccess { onCommentLoaded(it) }
      .subscribe()
  }
}
