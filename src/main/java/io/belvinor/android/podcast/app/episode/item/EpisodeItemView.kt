/*
 * Adapts the square-episode row binding to SquarePageView so a presenter can fill the row. Each
 * override writes one kind of data (cover, counts, texts, colors) into views captured once at
 * construction. Play-related calls go to the play button, which receives the episode, its tracking
 * block and the intercept predicate. The only mutable state is tintColor, which each setSubscribed
 * call replaces.
 */
package io.belvinor.android.podcast.app.episode.item

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderSquareEpisodeBinding
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.square.page.view.SquarePageView
import io.belvinor.android.podcast.glide.placeholderColor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.text.formatCapped as formatCappedOrDefault
import io.belvinor.android.podcast.utils.text.formatWan
import io.belvinor.android.podcast.utils.rxbinding.context as rootContext
import io.belvinor.android.podcast.utils.view.appendHighlight
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.dimen.dpToPxF as dpF
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.view.visibleIf as findChildView
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices
import router.startRouter as openRouter
import io.belvinor.android.sdk.glide.load2

class EpisodeItemView(private val binding: ViewHolderSquareEpisodeBinding) : SquarePageView {
    private val tagView = binding.tvTag
    private val titleView = binding.tvEpiTitle
    private val playButton = binding.vPlay
    private val infoView = binding.tvInfo
    private val descriptionView = binding.tvDescription
    private val playCountView = binding.tvPlayCount
    private val commentCountView = binding.tvCommentCount
    private val coverView = binding.ivPodCover
    private val nicknameView = binding.stvNickname
    private val backgroundLayout = binding.layBg

    /**
     * Starts as the theme color from resources until setSubscribed supplies one.
     */
    private var tintColor = binding.rootContext.color(R.color.default_theme_color)

    /**
     * Recomputed from the tag view on every read, not cached.
     */
    override val pageNames get() = getPageNamesOfView(tagView)

    /**
     * Navigates to path using the tag view's context; nothing is written to the tag itself.
     */
    override fun showPilotLabel(path: String) {
        tagView.context.openRouter(path)
    }

    override fun setCoverUrl(url: String) {
        // The cover gets 3dp rounded corners, converted to pixels with the cover's own context,
        // and the placeholder color while loading.
        coverView.load2(url) {
            val size = coverView.context.dp(3)
            transform(RoundedCornersTransformation(size.toFloat()))
            placeholderColor()
        }
    }

    /**
     * The play count goes through formatWan and the comment count through formatCappedOrDefault,
     * so the two numbers are formatted differently.
     */
    override fun setCounts(play: Int, commentCount: Int) {
        playCountView.text = play.formatWan()
        commentCountView.text = commentCount.formatCappedOrDefault()
    }

    /**
     * The block runs at once with the root view and no listener is stored here, so attaching one
     * is up to the block.
     */
    override fun setItemClickListener(block: (View) -> Unit) {
        block(binding.root)
    }

    override fun setSubtitle(info: String) {
        infoView.text = info
    }

    override fun setSubscribed(color: Int, subscribed: Boolean) {
        tintColor = color
        // A vertical gradient from the full color at the top to the same color with alpha 0f at
        // the bottom.
        backgroundLayout.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, color.withAlpha(0f))
        ).apply {
            val value = backgroundLayout.context.dpF(5)
            // The eight values are four x/y corner pairs in top-left, top-right, bottom-right,
            // bottom-left order, so only the top corners are rounded, by 5dp.
            cornerRadii = floatArrayOf(value, value, value, value, 0f, 0f, 0f, 0f)
        }
        descriptionView.setTextColor(
            when {
                // Subscribed rows tint the description with the given color at alpha 0.5f; other
                // rows use a fixed resource color.
                subscribed -> color.withAlpha(0.5f)
                else -> descriptionView.context.color(R.color.c_very_dark_grayish_blue_ar30)
            }
        )
    }

    override fun setEpisodeInfo(
        tag: String,
        podName: String,
        title: String,
        recommendation: String,
        description: String
    ) {
        // The tag text is set only when this call returns a TextView; it is given tag.isNotEmpty()
        // as its condition.
        tagView.findChildView<TextView> { tag.isNotEmpty() }
            ?.setText(tag)
        titleView.text = title
        nicknameView.setSlices {
            appendHighlight(
                podName, nicknameView.context.color(R.color.utils_very_dark_grayish_blue_ar60)
            )
        }
        // A non-empty recommendation wins; for example, recommendation "" with description "d"
        // shows "d".
        descriptionView.text = recommendation.takeIf {
            it.isNotEmpty()
        } ?: description
    }

    override fun setScrollCondition(shouldIntercept: () -> Boolean) {
        playButton.interceptPlayClick(shouldIntercept)
    }

    override fun setEpisodeAction(wrapper: EpisodeWrapper, trackInfo: (EventEditor).() -> Unit) {
        playButton.bindEpisode(wrapper)
        playButton.setTrackInfoBlock(trackInfo)
    }
}
