/*
 * Pages through the replies to the comment exposed by commentModel, with a header row for that
 * comment at the top. Each loaded page updates the count, and the first page starts with the
 * current header. Whenever the comment changes, the header is rebuilt and re-added to the attached
 * list. refresh reloads the list and adds the header again on success.
 */
package io.belvinor.android.podcast.app.feature.base.holder

import io.belvinor.android.podcast.app.comment.CommentInputView
import io.belvinor.android.podcast.app.comment.CommentState
import io.belvinor.android.podcast.app.episode.progress.BaseCommentListModel
import io.belvinor.android.podcast.model.convert.rx.mapCommentPairs as wrapCommentPairs
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class RepliesCommentListModel(
  private val commentModel: CommentInputView
) : BaseCommentListModel(), PageLoader<Any> {

  /**
   * Declared above the init block, so a header set by the callback replayed during construction is
   * not overwritten by this initializer.
   */
  private var headerItem: CommentDetailHeader = CommentDetailHeader()

  init {
    commentModel.setOnCommentChanged {
      setHeader(CommentDetailHeader(it))
      attachedList?.addItem(header)
    }
  }

  /** The list once attached; null before, so early comment changes only replace the header. */
  private var attachedList: ListStore<Any>? = null

  override fun setListModel(model: ListStore<Any>?) {
    super.setListModel(model)
    attachedList = model
  }

  private fun setHeader(header: CommentDetailHeader) {
    headerItem = header
  }

  val header: CommentDetailHeader
    get() = headerItem

  override fun loadPage(page: Any?) =
    CommentApi.listReplies(commentModel.text, currentOption, page)
      .map { (comments, lmk, count) ->
        setCount(count)

        // the first page starts with the header
        val replies = if (page == null) {
          mutableListOf<Any>(header).also {
            it.addAll(comments)
          }
        } else comments

        replies to lmk
      }
      .wrapCommentPairs()

  override fun refresh(block: CommentState.() -> Unit) {
    val state = CommentState().apply(block)
    // Goes through showRequest, so params listeners fire only for a different option object.
    state.requestOption?.run { this@RepliesCommentListModel.showRequest(this) }
    require(state.content == null) {
      "RepliesCommentListModelImpl doesn't support located"
    }
    attachedList?.refreshP {
      onSuccess = {
        // The comment may have loaded after this page took the header: put the current one in.
        attachedList?.addItem(header)
        state.onCheckedChanged?.invoke(true)
      }
      onFail = {
        state.onCheckedChanged?.invoke(false)
      }
      silent = state.checked
    }
  }
}
