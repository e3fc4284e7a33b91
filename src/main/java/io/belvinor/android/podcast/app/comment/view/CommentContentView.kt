package io.belvinor.android.podcast.app.comment.view

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.model.wrapper.model.CollapseState
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface CommentContentView {
    fun applyStyle(block: ChoiceListBuilder.() -> Unit)
    fun applyModel(block: (CollapseState) -> Unit)
    fun clearContent()
    fun bindSliceText(block: (SliceBuilder) -> Unit)
    fun showLoading()
    fun hideLoading()
    /**
     * state may be null. first fills the text, and toggle receives the built text with its
     * TextView.
     */
    fun applySliceText(
        first: (SliceBuilder) -> Unit,
        toggle: SpannableStringBuilder.(TextView) -> Unit,
        state: CollapseState
    )

    fun showRepliedContent(block: (() -> RepliedContent)?)
    fun bindReply(comment: CommentWrapper, text: String)
    fun copyText(text: String)
    fun setTextColor(@ColorInt color: Int)
    fun setExpanded(isExpanded: Boolean, position: Int)
    fun setPosition(position: Int)
    fun isExpanded(): Boolean
    /**
     * popupGravity may be null. onPopup receives an Int from the shown menu.
     */
    fun showMenu(anchorView: Boolean, popupGravity: Int?, onPopup: (Int) -> Unit)
    /**
     * The pair matches what CommentActionRepository.setCommentLiked expects as pageNames.
     */
    fun getPageNames(): Pair<PageName, PageName>
    fun showImage(imageUrl: String)
    fun showConfirmDialog(uri: String, block: () -> Unit)
    /**
     * webUrl is optional alongside uri.
     */
    fun openLink(uri: String?, webUrl: String)
}
