/*
 * Implements CommentView on top of the detail header binding. It switches between the normal
 * comment row and the delete layout, moves and recolors the return-episode text, and opens owner
 * pages through the router using the binding's context.
 */
package io.belvinor.android.podcast.app.comment.card

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import router.startRouter
import io.belvinor.android.podcast.app.binding.CommentDetailHeaderBinding
import io.belvinor.android.podcast.app.binding.CommentViewHolderBinding
import io.belvinor.android.podcast.app.comment.view.CommentView
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dpToPx

internal class CommentDetailLayout(private val binding: CommentDetailHeaderBinding) : CommentView {

    private val layNormal: CommentViewHolderBinding = binding.layCommentNormal
    private val deleteLayout: LinearLayout = binding.layDelete
    private val returnEpisodeText: TextView = binding.tvReturnEpisode

    /**
     * When highlighted is true, the normal row is hidden, the delete layout is shown, and the
     * return text is centered with no start margin. When it is false, this is reversed and the
     * text is indented by 57dp.
     */
    override fun setHighlighted(highlighted: Boolean) {
        layNormal.root.visibility = if (highlighted) View.GONE else View.VISIBLE
        deleteLayout.visibility = if (highlighted) View.VISIBLE else View.GONE

        // Assigning the changed params back makes the view apply the new gravity and margin. The
        // cast throws if the text's layout params are not LinearLayout.LayoutParams.
        returnEpisodeText.layoutParams = (returnEpisodeText.layoutParams as LinearLayout.LayoutParams).also {
            it.gravity = if (highlighted) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY
            it.marginStart = if (highlighted) {
                0
            } else {
                binding.context.dpToPx(57)
            }
        }
    }

    override fun setPosition(textColor: Int) = returnEpisodeText.setTextColor(textColor)

    override fun openOwnerPage(path: String) {
        binding.context.startRouter(path)
    }
}
