package io.belvinor.android.podcast.app.comment.input2

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.comment.CommentEditorView
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.model.pid
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.decoration.getLinearLayoutManager
import io.belvinor.android.podcast.utils.view.loadmore.adapter.getDiffer
import io.belvinor.android.widget.slicetext.SliceTextHelper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import router.startRouter

/**
 * The comment page's header and input bar over [CommentsBinding]: the title, the comment count,
 * the "comments at this moment" indicator, the play button and the comment input with its send
 * button.
 */
class CommentInputView(private val binding: CommentsBinding) : CommentEditorView {

    private val editText = binding.etCommentInput

    private var episode: EpisodeWrapper? = null

    private var maxLength = Int.MAX_VALUE

    override val input: String?
        get() = editText.rawTextRemovingMarkTime.takeIf { it.isNotEmpty() }

    override val context: Context?
        get() = binding.root.context

    override val pageNames: Pair<PageName, PageName>
        get() = binding.getRootPageNames()

    /** The title shows [className]'s slices; the play button runs its play through [episodeClick]. */
    override fun setSliceTextListener(
        className: ((SliceBuilder) -> Unit)?,
        episodeClick: ((() -> Unit) -> Unit)?
    ) {
        className?.let { build ->
            binding.title.text = SliceTextHelper.run {
                SliceBuilder(binding.title).also(build).getSlices().buildText()
            }
        }
        binding.vPlay.setOnClickListener {
            val play = { episode?.let { PlayerManager.episodePlayer.play(it) } ?: Unit }
            episodeClick?.invoke(play) ?: play()
        }
    }

    override fun setMaxLength(length: Int) {
        maxLength = length
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    override fun setSendEnabled(isEnabled: Boolean) {
        binding.tvSend.isEnabled = isEnabled
    }

    /** Time marks and entities in the input, and the send button, take the episode's colour. */
    override fun setThemeColor(color: Int) {
        editText.setMarkColor(color)
        binding.tvSend.setTextColor(color)
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        editText.isEnabled = isEnabled
        if (isEnabled) {
            editText.requestFocus()
            KeyboardUtils.showKeyboardDelayed(editText)
        }
    }

    /** The input bar shows only while comments may be written. */
    override fun setCommentMode(isCommentMode: Boolean) {
        binding.layCollapsedInput.isVisible = isCommentMode
    }

    override fun setReplyTo(comment: Comment) {
        editText.hint = "回复${comment.author?.nickname.orEmpty()}："
        setInputEnabled(true)
    }

    override fun setEpisode(episodeWrapper: EpisodeWrapper?) {
        episode = episodeWrapper
    }

    override fun showEpisode(episode: EpisodeWrapper) {
        this.episode = episode
        binding.vPlay.isVisible = true
    }

    override fun setHintText(hintShowed: Boolean, text: CharSequence) {
        if (hintShowed) editText.hint = text
    }

    override fun clearInput() {
        editText.setText("")
    }

    override fun showError(msg: String) {
        binding.root.context.showToast(msg)
    }

    /** While [isShowed] is false the input is closed and [loadingText] says why. */
    override fun showLoading(isShowed: Boolean, loadingText: String) {
        editText.isEnabled = isShowed
        if (!isShowed) editText.hint = loadingText
    }

    override fun setText(text: String?) {
        editText.setText(text)
        editText.setSelection(editText.text?.length ?: 0)
    }

    override fun setHint(hint: String) {
        editText.hint = hint
    }

    override fun updateInputHint(hintQuote: String?, maxInput: Int?) {
        hintQuote?.let { editText.hint = it }
        maxInput?.let(::setMaxLength)
    }

    override fun getDraftText(): CharSequence? = editText.text?.takeIf { it.isNotEmpty() }

    override fun isValidInput(input: String): Boolean = input.isNotBlank() && input.length <= maxLength

    override fun finish() {
        binding.getActivity()?.finish()
    }

    /** Commenting on [episode] needs its podcast bought: opens the podcast's purchase page. */
    override fun showEpisodeLocked(episode: EpisodeWrapper) {
        episode.pid?.let { binding.root.context.startRouter(payPodcastUrl(it)) }
    }

    override fun showIndicator(indicator: (SliceBuilder.() -> Unit)?, onClick: (dismiss: () -> Unit) -> Unit) {
        val textView = binding.tvListeningComment
        if (indicator == null) {
            binding.layListeningComment.isVisible = false
            textView.isVisible = false
            return
        }
        textView.text = SliceTextHelper.run { SliceBuilder(textView).apply(indicator).getSlices().buildText() }
        binding.layListeningComment.isVisible = true
        textView.isVisible = true
        textView.setOnClickListener {
            onClick {
                binding.layListeningComment.isVisible = false
                textView.isVisible = false
            }
        }
    }

    override fun locateComment(id: String): Boolean {
        val list = binding.recyclerView.getDiffer()?.currentList ?: return false
        val index = list.indexOfFirst { (it as? CommentWrapper)?.comment?.id == id }
        if (index < 0) return false
        binding.recyclerView.getLinearLayoutManager()?.scrollToPositionWithOffset(index, 0)
        return true
    }

    fun setCommentCount(count: Int) {
        binding.commentCount.text = count.toString()
    }

    /** With the keyboard shown the input container sits [height] px higher, above it. */
    fun updateExpandMargin(isVisible: Boolean, height: Int) {
        (binding.layEtInputContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = if (isVisible) height else 0
            binding.layEtInputContainer.layoutParams = it
        }
    }
}
