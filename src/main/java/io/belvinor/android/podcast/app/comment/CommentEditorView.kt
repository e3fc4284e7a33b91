package io.belvinor.android.podcast.app.comment

import android.content.Context
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * Editor contract; the episodeClick listener receives a () -> Unit action to run, not an episode.
 */
interface CommentEditorView {

    val input: String?
    /**
     * Nullable, so callers must handle a missing context.
     */
    val context: Context?
    val pageNames: Pair<PageName, PageName>

    fun setSliceTextListener(
        className: ((SliceBuilder) -> Unit)?,
        episodeClick: ((() -> Unit) -> Unit)?
    )

    /**
     * Caps the input length; updateInputHint may pass a new maxInput as well.
     */
    fun setMaxLength(length: Int)
    fun setSendEnabled(isEnabled: Boolean)
    fun setThemeColor(color: Int)
    fun setInputEnabled(isEnabled: Boolean)

    fun setCommentMode(isCommentMode: Boolean)
    fun setReplyTo(comment: Comment)
    fun setEpisode(episodeWrapper: EpisodeWrapper?)
    fun showEpisode(episode: EpisodeWrapper)
    fun setHintText(hintShowed: Boolean, text: CharSequence)
    fun clearInput()
    fun showError(msg: String)
    fun showLoading(isShowed: Boolean, loadingText: String)
    fun setText(text: String?)
    fun setHint(hint: String)
    fun updateInputHint(hintQuote: String? = null, maxInput: Int? = null)
    /**
     * Null when no draft text is available.
     */
    fun getDraftText(): CharSequence?
    fun isValidInput(input: String): Boolean

    fun finish()

    /** Commenting on [episode] needs it bought first. */
    fun showEpisodeLocked(episode: EpisodeWrapper)

    /**
     * Shows the indicator [indicator] builds, or hides it when null. A click hands [onClick] the
     * call that hides it.
     */
    fun showIndicator(indicator: (SliceBuilder.() -> Unit)?, onClick: (dismiss: () -> Unit) -> Unit)

    /** Scrolls to the comment [id]; false when the list does not hold it. */
    fun locateComment(id: String): Boolean
}
