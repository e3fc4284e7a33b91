/*
 * Renders one reply notice onto its binding as the MentionNoticeView that a presenter drives. The
 * avatar comes from an image load with a circle transform, and the title comes from a slice
 * builder. The date, replied text and reply text are set as plain text. A highlight flag switches
 * the reply text between a padded grey rounded-box style and a bare style, and it is reapplied
 * only when it changes. Page names and navigation are derived from the binding's views instead of
 * being stored.
 */
package io.belvinor.android.podcast.app.notice.view.reply

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.NoticeReplyViewHolderBinding
import io.belvinor.android.podcast.app.notice.contract.MentionNoticeView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.setPaddingAll
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter as openRouter

class ReplyItemHolder(private val binding: NoticeReplyViewHolderBinding) :
    MentionNoticeView {

    /**
     * Tracks the style currently applied to replyView. Because it starts false, a first setDetails
     * with false leaves the layout's own padding, background, text size and color unchanged.
     */
    private var highlighted = false
    private val avatarView = binding.avatarImage
    private val titleView = binding.titleText
    private val replyView = binding.replyText
    private val timeView = binding.publishTimeText
    private val repliedView = binding.repliedText

    private fun setHighlighted(highlighted: Boolean) {
        if (highlighted) {
            // In the highlighted style the text gets 7dp of padding left and right and 3dp top and
            // bottom, so the rounded fill applied next frames it with a margin.
            replyView.setPadding(
                replyView.context.dpToPx(7),
                replyView.context.dpToPx(3),
                replyView.context.dpToPx(7),
                replyView.context.dpToPx(3)
            )
            roundRectFillColor(R.color.very_dark_grayish_blue_alpha_2e)
                .withDefaultCornerRadius()
                .apply(replyView)
        } else {
            // Padding and background are both cleared so that a view reused after the highlighted
            // style shows no leftover box.
            replyView.setPaddingAll(0)
            replyView.background = null
        }
        // TextView.textSize is in scaled pixels, so highlighted replies drop from 15sp to 13sp.
        replyView.textSize = if (highlighted) 13f else 15f
        replyView.setTextColor(
            replyView.context.getColorCompat(if (highlighted) R.color.white else R.color.very_dark_violet)
        )
    }

    /**
     * Recomputed from the binding on every read instead of being cached.
     */
    override val pageNames get() = getRootPageNames(binding)

    override fun openUrl(path: String) {
        avatarView.context.openRouter(path)
    }

    override fun setDate(time: String?) {
        timeView.text = time
    }

    override fun setContent(name: String?, builder: SliceBuilder.() -> Unit) {
        // The name value is handed to the image loader as the avatar source, and the placeholder
        // drawable is shown while the load is pending.
        avatarView.load(name) {
            transform(CircleBorderTransformation(0))
            placeholder(R.drawable.placeholder_avatar)
        }
        titleView.buildSlices(builder)
    }

    override fun setDetails(display: String?, replied: String?, highlighted: Boolean) {
        repliedView.text = display
        replyView.text = replied
        // Restyling happens only on a change, which avoids resetting padding, background and color
        // on every bind. The two text fields above are always rewritten.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted
            setHighlighted(highlighted)
        }
    }
}
