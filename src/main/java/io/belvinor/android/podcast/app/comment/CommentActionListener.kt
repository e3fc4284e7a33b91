/*
 * Declares three listener setters, for an index change, a selected target and a removed target,
 * along with matching methods that report those events.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

interface CommentActionListener {
    fun setOnIndexChanged(listener: (Int) -> Unit)
    fun setOnTargetSelected(listener: (CommentWrapper) -> Unit)
    fun setOnTargetRemoved(listener: (CommentWrapper) -> Unit)

    fun onIndexSelected(index: Int)
    fun onTargetSelected(target: CommentWrapper)
    fun onTargetRemoved(target: CommentWrapper)
}
