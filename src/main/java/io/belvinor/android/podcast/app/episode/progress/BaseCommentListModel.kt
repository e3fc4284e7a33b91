/*
 * Holds a comment list's shared state: the attached ListStore, the current sort option and the
 * comment count. Option and count changes are pushed to listeners, and each new listener first
 * gets the current value. updateTargetAt inserts posted comments, either as rows or folded into a
 * copy of their parent, and removeTarget drops a row and lowers the count. attachListModel must
 * run before adapterData is read.
 */
package io.belvinor.android.podcast.app.episode.progress

import io.belvinor.android.podcast.app.comment.CommentListView
import io.belvinor.android.podcast.model.addReply
import io.belvinor.android.podcast.model.isTopLevel
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort as CommentListOption
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

abstract class BaseCommentListModel : CommentListView {
  private var listModel: ListStore<Any>? = null

  private var listParams: CommentListOption? = null
  /**
   * A set, so registering the same lambda instance twice calls it once.
   */
  private val paramsListeners = mutableSetOf<(CommentListOption) -> Unit>()

  private var count: Int? = null
  private var countListener: ((Int) -> Unit)? = null

  private fun notifyCountChanged() {
    count?.run {
      countListener?.invoke(this)
    }
  }

  open fun addParamsListener(listener: (CommentListOption) -> Unit) {
    listParams?.run {
      listener.invoke(this)
    }
    paramsListeners.add(listener)
  }

  protected fun getCount(): Int? = count

  protected fun setCount(value: Int?) {
    count = value
    notifyCountChanged()
  }

  override val adapterData: ListStore<Any> get() = listModel!!

  /**
   * Compares by reference, so only a different option object triggers listeners; they are iterated
   * over a copy, so one may register another without a concurrent-modification error.
   */
  final override fun showRequest(option: CommentListOption) {
    if (listParams !== option) {
      listParams = option
      option?.let { current ->
        paramsListeners.toList().forEach { it.invoke(current) }
      }
    }
  }

  protected open fun isInsertAfterReply() = false

  override fun updateTargetAt(position: Int, comment: CommentWrapper) {
    listModel?.apply {
      if (comment.comment.isTopLevel || !isInsertAfterReply()) {
        val items = this.items
        // a reply goes right after the comment it answers, otherwise at the given position
        val list = items.takeUnless { comment.comment.isTopLevel }
        // Example: with the parent at index 3 the reply goes to 4; with no parent found, or for a
        // top-level comment, position is used.
        val target = list?.indexOfFirst {
          (it as? CommentWrapper)?.comment == comment.comment.replyToComment
        }?.takeIf { it >= 0 }?.run { this + 1 }
          ?: position

        // The range includes items.size so a comment can be appended at the end; any other index
        // is dropped.
        if (target in 0..items.size) {
          add(target, comment)
        }
      } else {
        // the reply is attached to a copy of the comment it answers
        val targetItem = items.find {
          (it as? CommentWrapper)?.comment == comment.comment.replyToComment
        } as? CommentWrapper ?: return
        val copied = targetItem.convertObject(CommentWrapper::class.java) ?: return

        copied.comment?.run {
          addReply(comment.comment)
        }
        addItem(copied)
      }
    }
  }

  override fun setOnCountChanged(listener: (Int) -> Unit) {
    countListener = listener
    notifyCountChanged()
  }

  override fun insertTarget(comment: CommentWrapper) {
    comment.comment.id?.run {
      CommentApi.removeComment(this).subscribe()
    }
  }

  override fun removeTarget(comment: CommentWrapper) {
    listModel?.remove(comment) {
      // A null or zero count is left alone, so it never goes negative.
      getCount()?.takeIf { it > 0 }?.run {
        setCount(this - 1)
      }
    }
  }

  open fun attachListModel(r: ListStore<Any>) {
    setListModel(r)
  }

  protected open fun setListModel(model: ListStore<Any>?) {
    this.listModel = model
  }

  override val items: List<Any> get() = listModel?.items.orEmpty()

  final override val currentOption: CommentListOption get() = listParams ?: CommentListOption.SMART
}
