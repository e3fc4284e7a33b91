/*
 * Presents one comment's detail row. bindComment stores the comment and highlights the row when
 * the comment is removed. showOwnerMenu uses the stored comment to open its owner's shownotes
 * page.
 */
package io.belvinor.android.podcast.app.comment.links

import io.belvinor.android.podcast.app.comment.view.CommentPresenter
import io.belvinor.android.podcast.app.comment.view.CommentView
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper

class CommentDetailPresenterImpl(
    private val view: CommentView
) : CommentPresenter {

    private var comment: CommentWrapper? = null

    override fun setPosition(position: Int) {
        view.setPosition(position)
    }

    override fun bindComment(comment: CommentWrapper) {
        this.comment = comment
        view.setHighlighted(comment.comment.isRemoved)
    }

    override fun showOwnerMenu() {
        // Nothing happens before bindComment or without an owner. Only an episode owner with an id
        // opens a page.
        val owner = comment?.comment?.owner ?: return
        if (owner.isEpisode()) {
            owner.id?.let {
                view.openOwnerPage(it.shownotesUrl())
            }
        }
    }

}
