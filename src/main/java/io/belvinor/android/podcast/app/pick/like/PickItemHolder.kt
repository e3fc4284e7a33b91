/*
 * Adapts a PickViewHolder's views to the PickViewHost interface, so callers can bind a pick's
 * texts, images, like state and click callbacks without touching views directly. The views are
 * read from the holder once at construction. Like-count display, animation and pulse go to a
 * PickLikeAnimator built from the same holder. Page info for tracking comes from a
 * ViewPageTrackable on the root view. The avatar, author name, footer and duration tag views are
 * nullable, so setters and click binders that use them do nothing when the layout lacks those
 * views.
 */
package io.belvinor.android.podcast.app.pick.like

import io.belvinor.android.podcast.app.pick.holder.episodeCoverView
import io.belvinor.android.podcast.app.pick.holder.pickIconView
import io.belvinor.android.podcast.app.pick.holder.episodeLayout
import io.belvinor.android.podcast.app.pick.holder.rootView
import io.belvinor.android.podcast.app.pick.holder.pickContentView
import io.belvinor.android.podcast.app.pick.holder.pickCountView
import io.belvinor.android.podcast.app.pick.holder.pickTimeView
import io.belvinor.android.podcast.app.pick.holder.durationView
import io.belvinor.android.podcast.app.pick.holder.episodeTitleView
import io.belvinor.android.podcast.app.pick.holder.backgroundView
import io.belvinor.android.podcast.app.pick.holder.divideView
import io.belvinor.android.podcast.app.pick.holder.likeBackgroundView
import io.belvinor.android.podcast.app.pick.holder.footerView
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.EpisodeStatusBinding
import io.belvinor.android.podcast.app.pick.holder.PickViewHolder
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.sso.sharePick
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as setDesc
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivityFromView
import io.belvinor.android.podcast.utils.view.setBackgroundTint
import io.belvinor.android.podcast.utils.view.setSingleAndDoubleTap
import io.belvinor.android.podcast.utils.view.background.applyTintedBackground
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.widget.slicetext.buildSliceText
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

class PickItemHolder(pickViewWrapper: PickViewHolder) : PickViewHost {

    private val root: ViewGroup = pickViewWrapper.rootView

    /**
     * The pick icon takes the like clicks and the like/cancel content description, and
     * setThemeColor tints it with a color filter.
     */
    private val cover: ImageView = pickViewWrapper.pickIconView

    /**
     * Filled by setTitleText and tinted by setThemeColor.
     */
    private val title: TextView = pickViewWrapper.pickTimeView

    private val summary: TextView = pickViewWrapper.pickContentView

    private val divider: View = pickViewWrapper.divideView

    private val layoutEpisodeInPick: EpisodeStatusBinding = pickViewWrapper.episodeLayout

    private val avatar: ImageView? = pickViewWrapper.episodeCoverView

    private val nameText: TextView? = pickViewWrapper.episodeTitleView

    private val nameArea: View? = pickViewWrapper.footerView

    private val backgroundView: View = pickViewWrapper.backgroundView

    private val likeCount: TextView = pickViewWrapper.pickCountView

    private val likeButton: View = pickViewWrapper.likeBackgroundView

    private val tagText: TextView? = pickViewWrapper.durationView

    private val actionHelper = PickLikeAnimator(pickViewWrapper)

    private val trackInfoProvider = ViewPageTrackable(pickViewWrapper.rootView)

    /**
     * Sets the Barlow medium typeface once at construction; this is skipped when the layout has no
     * duration view.
     */
    init {
        tagText?.typeface = BarlowTypeface.getBarlowMedium(root.context)
    }

    override val pageInfoGetter: PageTrackable
        get() = trackInfoProvider

    /**
     * idx is used as a color int. Texts, icon, divider and count get the full color. The
     * background gets the color at 0.05 alpha, and the tag background gets it at 0.08 alpha with a
     * 2f corner argument.
     */
    override fun setThemeColor(idx: Int) {
        title.setTextColor(idx)
        summary.setTextColor(idx)
        cover.setColorFilter(idx)
        divider.setBackgroundColor(idx)
        likeCount.setTextColor(idx)
        backgroundView.setBackgroundTint(idx.withAlpha(0.05f))
        actionHelper.setLikeCount(idx)
        tagText?.applyTintedBackground(idx.withAlpha(0.08f), 2f)
        tagText?.setTextColor(idx)
    }

    /**
     * Kept so share can reach the holder's root view.
     */
    private val wrapper = pickViewWrapper

    override val isLikeAnimating: Boolean
        get() = actionHelper.isAnimating

    /**
     * The url may be null and is passed to load2 as is. The image is circle-cropped and shows the
     * avatar placeholder while loading.
     */
    override fun setAvatarUrl(url: String?) {
        avatar?.load2<Bitmap>(url) {
            circleCrop()
            placeholder(R.drawable.placeholder_avatar)
        }
    }

    override fun setEpisodeImageUrl(url: String) {
        layoutEpisodeInPick.episodeImage.load2<Bitmap>(url) {
            roundRectPlaceholder(root.context)
        }
    }

    override fun setRecommendationVisible(visible: Boolean) {
        tagText?.isVisible = visible
    }

    /**
     * Sharing needs a FragmentActivity found from the root view. If none is found, the safe call
     * skips sharing.
     */
    override fun share(pickWrapper: PickWrapper) {
        wrapper.rootView.findFragmentActivityFromView()
            ?.sharePick(pickWrapper, ContentTracker(pageNamePair).withPick(pickWrapper))
    }

    /**
     * The visible title is built only from the slice block. The title argument is used only as the
     * click area's lazy content description.
     */
    override fun applyTextSlices(title: String, block: SliceBuilder.() -> Unit) {
        layoutEpisodeInPick.episodeTitle.buildSliceText(block)
        layoutEpisodeInPick.episodeClickArea.setDesc { title }
    }

    override fun setStoryText(text: String) {
        summary.text = text
    }

    override fun onRecommendationClick(function: Context.() -> Unit) {
        tagText?.throttleClicks()?.subscribe { root.context.function() }
    }

    /**
     * The cover and the like button trigger the same callback. Unlike the recommendation and
     * episode clicks, these clicks are not throttled.
     */
    override fun onLikeClick(function: () -> Unit) {
        arrayOf(cover, likeButton).forEach {
            it.clicks().subscribe {
                function()
            }
        }
    }

    /**
     * Exactly one of the episode group and the removed placeholder is visible for any value of
     * removed.
     */
    override fun setRemoved(removed: Boolean) {
        layoutEpisodeInPick.episodeGroup.isVisible = !removed
        layoutEpisodeInPick.removed.isVisible = removed
    }

    override fun setRecommendation(tag: String) {
        tagText?.text = tag
    }

    /**
     * The parameter holds the author name, not a URL. It fills both the name text and the footer's
     * content description, and a null clears both.
     */
    override fun setAuthorName(url: String?) {
        if (nameText != null) {
            nameText.text = url
        }
        if (nameArea != null) {
            nameArea.contentDescription = url
        }
    }

    override fun pulseLike() {
        actionHelper.startPulse()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnClickListeners(singleTapCallback: () -> Unit, doubleTapCallback: () -> Unit) {
        root.setSingleAndDoubleTap(singleTapCallback, doubleTapCallback)
    }

    @SuppressLint("CheckResult")
    override fun onAuthorClick(function: Context.() -> Unit) {
        // Holds a single nullable view. The safe calls skip binding when the footer is absent.
        arrayOf(nameArea).forEach {
            it?.clicks()?.subscribe { root.context.function() }
        }
    }

    override fun onEpisodeClick(function: Context.() -> Unit) {
        layoutEpisodeInPick.episodeClickArea.throttleClicks().subscribe { root.context.function() }
    }

    /**
     * The animator updates the visible count and liked state. The content descriptions are set
     * here. The cover's description offers the opposite action: cancel when liked, like when not.
     */
    override fun setLikeState(likeCount: Int?, isLiked: Boolean, isAnim: Boolean) {
        actionHelper.setLikeState(likeCount, isLiked, isAnim)
        cover.setDesc {
            getString(if (isLiked) R.string.cancel_like_dianzan else R.string.like_dianzan)
        }
        // A null count leaves the previous count description in place. A count of 3 gives "3"
        // followed by the like string. A count of 0 or less gives an empty description.
        likeCount?.also { count ->
            this.likeCount.setDesc {
                if (count > 0) "$count${getString(R.string.like_dianzan)}" else ""
            }
        }
    }

    /**
     * Binds the episode to the play button, then attaches the tracking block that the button uses
     * for its events.
     */
    override fun bindPlayButton(episodeWrapper: EpisodeWrapper, trackInfoBlock: EventEditor.() -> Unit) {
        layoutEpisodeInPick.play.bindEpisode(episodeWrapper)
        layoutEpisodeInPick.play.setTrackInfoBlock(trackInfoBlock)
    }

    override fun setTitleText(text: String) {
        title.text = text
    }

    override fun setCaption(title: String) {
        layoutEpisodeInPick.podcastTitle.text = title
    }

    /**
     * Loads the pick icon with an empty options block, so no placeholder or transform is set.
     */
    override fun setPickIconUrl(url: String) {
        cover.load2<Bitmap>(url) {}
    }
}
