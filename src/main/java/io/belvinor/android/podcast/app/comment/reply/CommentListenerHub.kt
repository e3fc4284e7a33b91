/*
 * Fans comment events out to registered callbacks. Each set method adds a callback, and each
 * matching on method calls all callbacks of that kind in the order they were registered.
 */
package io.belvinor.android.podcast.app.comment.reply

import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

class CommentListenerHub: CommentActionListener {

    private val deleteListeners = mutableListOf<(CommentWrapper) -> Unit>()
    private val replyListeners = mutableListOf<(CommentWrapper) -> Unit>()
    /**
     * Because this is a set, adding the same index callback twice has no effect, whereas the two
     * lists would call it twice.
     */
    private val indexListeners = mutableSetOf<(Int) -> Unit>()

    override fun onIndexSelected(index: Int) {
        // Iterating a copy means a callback that registers another one during dispatch does not
        // change this loop.
        val items = indexListeners.toList()
        items.forEach { it(index) }
    }

    override fun onTargetSelected(comment: CommentWrapper) {
        replyListeners.forEach { it(comment) }
    }

    override fun setOnIndexChanged(listener: (Int) -> Unit) {
        indexListeners += listener
    }

    override fun onTargetRemoved(comment: CommentWrapper) {
        deleteListeners.forEach { it(comment) }
    }

    override fun setOnTargetRemoved(listener: (CommentWrapper) -> Unit) {
        deleteListeners += listener
    }

    override fun setOnTargetSelected(listener: (CommentWrapper) -> Unit) {
        replyListeners += listener
    }
}
