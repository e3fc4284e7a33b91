/*
 * Adapts one podcast row binding to the SliceTextPageView contract, mapping each call to a change
 * on one row view. Subscribe styling and tracking go to a SubscribeButton, and cover loading goes
 * to a CoverImageLoader; both are made at construction.
 */
package io.belvinor.android.podcast.app.subscribe.view

import androidx.core.view.isVisible
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderNormalPodcastBinding
import io.belvinor.android.podcast.app.player.contract.SliceTextPageView
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.shape.ShapeSpec
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter

class PodcastDetailView(
    private val binding: ViewHolderNormalPodcastBinding
) : SliceTextPageView {

    private val subscribeButton = SubscribeButton(binding.tvSubscribe)
    private val coverView = CoverImageLoader(binding.ivPodcast)

    /**
     * Captured once from the subscribe button, so getPlayerInfo returns the same trackable for the
     * life of this view.
     */
    private val state = subscribeButton.getPlayerInfo()

    /**
     * Buy and subscribe buttons are shown exclusively: expanding shows tvBuy and hides
     * tvSubscribe.
     */
    override fun setExpanded(isExpanded: Boolean) {
        binding.tvBuy.isVisible = isExpanded
        binding.tvSubscribe.isVisible = !isExpanded
    }

    override fun setLoading(isLoading: Boolean) {
        subscribeButton.setLoading(isLoading)
    }

    override fun setShowTips(show: Boolean) {
        // visibleIf yields the view or null, and the tinted background is applied only when a view
        // comes back.
        val view = binding.tvPilot.visibleIf { show }
        if (view != null) {
            ShapeBackgrounds.create(ShapeSpec.color(R.color.c_bright_cyan_ar10)).applyTo(view)
        }
    }

    override fun getPlayerInfo(): PageTrackable {
        return state
    }

    override fun setSliceListener(block: ((SliceBuilder) -> Unit)?) {
        // A null block returns early and leaves the existing slices in place; the title and a null
        // route path behave the same way.
        binding.stvDescription.buildSlices(block ?: return)
    }

    override fun setSliceLongClickListener(block: ((SliceBuilder) -> Unit)?) {
        binding.stvTitle.buildSlices(block ?: return)
    }

    override fun setKeyword(url: String?) {
        coverView.loadImage(url)
    }

    override fun setSliceTitle(path: String?) {
        binding.context.startRouter(path ?: return)
    }
}
