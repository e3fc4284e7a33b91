/*
 * Fills a list row for a podcast. The caller's slice builder composes the title. The cover is
 * loaded with 3 dp rounded corners. The pilot tag is shown with a tinted rounded background.
 * Opening the row's podcast goes through the router, using the podcast id turned into its URL.
 */
package io.belvinor.android.podcast.app.chooser.title

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeListBinding
import io.belvinor.android.podcast.app.mine.podcast.card.contract.TitleView
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor as solidColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter

class TitleViewImpl(
    private val binding: ViewHolderSubscribeListBinding
) : TitleView {

    private val cover = binding.ivCover
    private val title = binding.stvTitle
    private val pilot = binding.tvPilot

    override fun openPodcast(pid: String) {
        binding.getContext().startRouter(pid.podcastUrl())
    }

    /**
     * The caller's block builds the text slices, which are then applied to the title view, so all
     * formatting decisions stay with the caller.
     */
    override fun setTitleSetter(block: SliceBuilder.() -> Unit) {
        title.buildSlices(block)
    }

    override fun setCoverUrl(url: String?) {
        // The image is center-cropped and rounded by 3 dp converted to pixels for this context.
        // The corner placeholder drawable shows while the image loads.
        cover.load(url) {
            centerCrop()
            placeholder(R.drawable.placeholder_corner_3)
            transform(RoundedCornersTransformation(cover.context.dpToPx(3)))
        }
    }

    override fun setPilotVisible(isVisible: Boolean) {
        // The background is only applied while the pilot tag is shown
        pilot.visibleIf { isVisible }?.let {
            // The light cyan fill with the default corner radius is applied again each time the
            // tag is shown.
            withDefaultCornerRadius(
                solidColor(R.color.c_bright_cyan_ar10)
            ).apply(it)
        }
    }

}
