/*
 * Declares what a comment row's view does for its presenter. It renders the screen name, text and
 * replied content through SliceBuilder callbacks, and shows like, pin, tag and theme states. It
 * also opens dialogs, toasts, shares and routes. Text goes through applySliceText together with a
 * CollapseState, and collapse changes come back through the listener set by
 * setOnCollapseStateChanged.
 */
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
    fun showActionDialog(block: ChoiceListBuilder.() -> Unit)
    fun setOnCollapseStateChanged(listener: (CollapseState) -> Unit)
    fun playLikeAnimation()
    fun bindScreenName(block: (SliceBuilder) -> Unit)
    fun flashBackground()
    fun showPinnedTip()
    /**
     * first fills a SliceBuilder, and toggle runs on a SpannableStringBuilder with the target
     * TextView as its argument.
     */
    fun applySliceText(
        first: (SliceBuilder) -> Unit,
        toggle: SpannableStringBuilder.(TextView) -> Unit,
        state: CollapseState
    )

    /**
     * The view calls the block to get the RepliedContent, so the content is built only when the
     * view asks for it.
     */
    fun showRepliedContent(block: (() -> RepliedContent)?)
    fun shareComment(comment: CommentWrapper, eid: String)
    fun openRoute(path: String)
    fun setHighlightColor(@ColorInt color: Int)
    fun setLikeState(isLiked: Boolean, count: Int)
    fun setThemeColor(color: Int)
    fun toggleCollapse(): Boolean
    /**
     * tintColor may be null. showCallback receives an Int from the shown tag.
     */
    fun showTopTag(visible: Boolean, tintColor: Int?, showCallback: (Int) -> Unit)
    fun getPageNames(): Pair<PageName, PageName>
    fun showToast(msg: String)
    fun showConfirmDialog(uri: String, block: () -> Unit)
    /**
     * avatarUrl may be null.
     */
    fun bindAuthor(avatarUrl: String?, authorSubtitle: String)
}
