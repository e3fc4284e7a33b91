/*
 * Keeps pinned comments at the head of the comment list. Unpinning only reloads the list. Pinning
 * finds the comment's place in the adapter and the first unpinned comment, swaps the two, and in
 * the swap callback calls updateComment to set the pinned flag. updateComment matches either the
 * comment itself or a header wrapping it, applies the change to a converted copy, and passes that
 * copy to addItem.
 */
package io.belvinor.android.podcast.app.comment.pin

import io.belvinor.android.podcast.app.comment.CommentListView
import io.belvinor.android.podcast.app.feature.base.holder.CommentDetailHeader
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.gson.convertObject

class CommentPinner(private val rvModel: CommentListView) {

    var enabled = false

    fun togglePin(comment: CommentWrapper, pinned: Boolean) {
        if (!pinned) {
            rvModel.refresh()
            return
        }

        val adapterModel = rvModel.adapterData

        val oldIndex = adapterModel.items.indexOf(comment)
        // A comment that is not found gives -1 and one in the first slot gives 0, and both end
        // here.
        if (oldIndex < 1) return

        // the pinned comment goes right before the first unpinned one
        val targetIndex = rvModel.items?.indexOfFirst { (it as? CommentWrapper)?.comment?.pinned == false } ?: return
        // A value of -1 means no wrapper in the list is unpinned.
        if (targetIndex < 0) return

        adapterModel.swapItems(oldIndex, targetIndex) {
            updateComment(comment) {
                it.comment.pinned = true
            }
        }
    }

    fun updateComment(comment: CommentWrapper, block: (CommentWrapper) -> Unit) {
        val adapterModel = rvModel.adapterData
        val oldItem = adapterModel.items.firstOrNull {
            it == comment || (it as? CommentDetailHeader)?.wrapper == comment
        } ?: return

        val newItem = when (oldItem) {
            is CommentWrapper -> oldItem.convertObject(CommentWrapper::class.java)?.also(block)
            is CommentDetailHeader -> {
                oldItem.convertObject(CommentDetailHeader::class.java)
                    ?.also { it.wrapper?.run(block) }
            }
            else -> null
        } ?: return
        adapterModel.addItem(newItem)
    }
}
