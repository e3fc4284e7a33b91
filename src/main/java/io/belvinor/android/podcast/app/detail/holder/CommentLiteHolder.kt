/*
 * Binds a plain comment row: one item presenter is built once from the binding, host listener,
 * count source and pinner, then reused for each bind.
 */
package io.belvinor.android.podcast.app.detail.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.CommentViewHolderBinding
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentCountSource
import io.belvinor.android.podcast.app.comment.pin.CommentPinner
import io.belvinor.android.podcast.app.comment.card.CommentItemBinder
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class CommentLiteHolder(
    binding: CommentViewHolderBinding,
    hostPresenter: CommentActionListener,
    themePresenter: CommentCountSource,
    optHelper: CommentPinner
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val commentPresenter = CommentItemBinder().createPresenter(hostPresenter, binding, themePresenter, optHelper)

    override fun bind(data: Any) {
        // Any data that is not a CommentWrapper is ignored, so the row is not rebound.
        if (data is CommentWrapper)
            commentPresenter.bindComment(data)
    }
}
