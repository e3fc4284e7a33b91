/*
 * Builds the compact discover pick card and overlays a one-time like guide on it. bind calls
 * showLikeGuide, which inflates the guide into the card root when a persisted flag allows it, dims
 * the card's views and sets guideShown. A click on the guide, or the 5-second timer started in
 * onRecycle, calls hideGuide. hideGuide clears the persisted flag, fades the guide out and
 * restores the views. setAdapter must supply the PickCardViewHolder whose bindingAdapterPosition
 * gates the guide; while it is null the guide never appears.
 */
package io.belvinor.android.podcast.app.pick.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.LayoutPickLikeGuideBinding
import io.belvinor.android.podcast.app.binding.VhDiscoverPickBinding
import io.belvinor.android.podcast.app.pick.like.PickViewHolder as PickCardViewHolder
import io.belvinor.android.podcast.model.tagColor
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.applyTint
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.display.getDisplayWidth
import kotlin.math.min

class LikeGuideHolder(private val binding: VhDiscoverPickBinding) :
    BasePickHolder() {
    /**
     * Non-null only while a guide view is attached; removeGuideView resets it.
     */
    private var guideBinding: LayoutPickLikeGuideBinding? = null
    private var adapter: PickCardViewHolder? = null
    /**
     * In-memory mirror of whether the guide is showing; it guards against double show and double
     * hide.
     */
    private var guideShown = false

    /**
     * Only acts while a guide is up. The delayed hideGuide is harmless if a click already hid it,
     * because hideGuide returns early once guideShown is false.
     */
    override fun onRecycle() {
        super.onRecycle()
        if (!guideShown) return
        guideBinding?.let {
            it.likeAnimation.playAnimation()
            it.root.postDelayed({ hideGuide() }, 5000)
        }
    }

    /**
     * Defaults to false, so the guide shows only after something has stored true under this key.
     */
    private fun shouldShowGuide(): Boolean =
        PersistenceHolder.persistence.get("should_show_pick_like_guide", false)

    /**
     * These are the card views dimmed to 0.2 alpha while the guide shows and faded back to 1 on
     * hide. Null entries are skipped by the safe calls.
     */
    private fun getLikeViews(): Array<View?> = arrayOf(
        holder.backgroundView,
        holder.pickIconView,
        holder.pickContentView,
        holder.likeSharpView,
        holder.pickCountView,
        holder.episodeLayout.root,
        holder.episodeCoverView,
        holder.episodeTitleView,
    )

    private fun setGuideShown(shown: Boolean) {
        PersistenceHolder.persistence.put("should_show_pick_like_guide", shown)
    }

    /**
     * State is cleared before the animation starts, so a second call during the 500 ms fade does
     * nothing. Writing false to the stored flag also stops the guide from showing on later binds.
     */
    private fun hideGuide() {
        if (!guideShown) return
        setGuideShown(false)
        guideShown = false
        guideBinding?.let {
            it.root
                .animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction { removeGuideView(it) }
                .start()
        }
        getLikeViews().forEach { it?.animate()?.alpha(1f)?.setDuration(500)?.start() }
    }

    /**
     * Called from the fade's end action, so the guide view is detached only after it has become
     * fully transparent.
     */
    private fun removeGuideView(guide: LayoutPickLikeGuideBinding) {
        holder.rootView.removeView(guide.root)
        guideBinding = null
    }

    private fun showLikeGuide(wrapper: PickWrapper) {
        // Shows only when the stored flag is true, no guide is up, isLiked is exactly false (null
        // skips) and adapter?.bindingAdapterPosition is 0 (a null adapter skips).
        if (!shouldShowGuide()) return
        if (guideShown) return
        if (wrapper.isLiked != false) return
        if (adapter?.bindingAdapterPosition != 0) return

        // The guide is attached directly to the card root (attachToRoot is true), which is why
        // removeGuideView detaches it from holder.rootView.
        LayoutPickLikeGuideBinding
            .inflate(holder.rootView.getViewInflater(), holder.rootView, true)
            .apply {
                ShapeBackgrounds.roundRectFillAttr(Color.WHITE)
                    .setRadius(50f)
                    .apply(likeGuideLayout)
                // Without a tag color, the animation and text keep their layout colors.
                wrapper.episodeWrapper?.tagColor?.let {
                    likeAnimation.applyTint(it)
                    likeGuideText.setTextColor(it)
                }
                // Any click on the guide overlay hides it at once.
                root.clicks()
                    .doOnNext { onGuideAnimationEnd(it) }
                    .subscribe()
                guideBinding = this
                guideShown = true
                getLikeViews().forEach { it?.alpha = 0.2f }
            }
    }

    private fun onGuideAnimationEnd(ignored: Unit) {
        hideGuide()
    }

    /**
     * The card width is the display width minus 76.dp, capped at 400.dp, with a 5.dp end margin.
     */
    private fun applyCompactLayout(b: VhDiscoverPickBinding) = b.run {
        tvPickContent.setLines(3)
        layoutEpisodeInPick.episodeTitle.alpha = 0.6f
        tvPickContent.ellipsize = TextUtils.TruncateAt.END
        root.updateLayoutParams<RecyclerView.LayoutParams> {
            marginEnd = 5.dp
            val w = root.context.getDisplayWidth()
            width = min(w - 76.dp, 400.dp)
        }
    }

    override fun bind(pickWrapper: PickWrapper) {
        super.bind(pickWrapper)
        showLikeGuide(pickWrapper)
    }

    override fun createViews(): PickViewHolder {
        val b = binding
        applyCompactLayout(b)
        return PickViewHolder(
            b.root,
            b.vBackground,
            b.ivPickIcon,
            b.tvPickTime,
            b.tvPickContent,
            b.vDivide,
            b.vLikeBackground,
            b.ivLikeSharp,
            b.tvPickCount,
            b.layoutEpisodeInPick,
            b.ivAvatar,
            b.tvUserName,
            b.vUserClickArea,
            b.tvTag
        )
    }

    /**
     * Must be called before bind for the guide to appear, since showLikeGuide requires this
     * holder's binding position to be 0.
     */
    fun setAdapter(viewHolder: PickCardViewHolder?) {
        adapter = viewHolder
    }
}
