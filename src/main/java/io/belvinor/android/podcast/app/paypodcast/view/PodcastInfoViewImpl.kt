/*
 * Implements PodcastView over the pay-podcast binding, with the cover image view supplying the
 * context for routing and page names. showInfo draws the cover with rounded corners and sets the
 * title. showPaid adds a pay icon to the title and gives the buy text an orange rounded fill when
 * the podcast is paid and not yet purchased.
 */
package io.belvinor.android.podcast.app.paypodcast.view

import android.widget.ImageView
import android.widget.TextView
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PayPodcastBinding
import io.belvinor.android.podcast.app.paypodcast.contract.PodcastView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.visibleIf as findChildView
import io.belvinor.android.sdk.ktx.view.resetCompoundDrawable
import io.belvinor.android.sdk.ktx.view.setCompoundDrawable
import router.startRouter as openRouter

class PodcastInfoViewImpl constructor(
    binding: PayPodcastBinding
) : PodcastView {

    private val ivCover: ImageView = binding.podcastImage
    private val tvTitle: TextView = binding.podcastName
    private val tvBuy: TextView = binding.buyText

    override fun getPageName(): Pair<PageName, PageName> {
        return getPageNamesOfView(ivCover)
    }

    override fun loadCover(path: String) {
        // Going by the code, this opens the route at path using the cover's context; it loads no
        // image.
        ivCover.context.openRouter(path)
    }

    override fun showInfo(cover: String?, title: String?, description: String) {
        ivCover.load(cover) {
            // The corner radius is 3dp converted to pixels for the current density, for example
            // 9px at a density of 3.
            it.transform(RoundedCornersTransformation(ivCover.context.dpToPx(3).toFloat()))
            it.roundRectPlaceholder(ivCover.context)
        }
        tvTitle.text = title
    }

    override fun showPaid(paid: Boolean) {
        if (paid) {
            // For a paid, unpurchased podcast the title gets the big pay icon as a compound
            // drawable, with 17dp and 2dp passed in pixels.
            tvTitle.setCompoundDrawable(
                R.drawable.ic_pay_podcast_icon_big,
                tvTitle.context.dpToPx(17),
                tvTitle.context.dpToPx(2)
            )
        } else {
            // Otherwise the compound drawable is cleared with zero padding, so a reused title
            // drops a previous pay icon.
            tvTitle.resetCompoundDrawable(null, padding = 0)
        }
        // findChildView is called on tvBuy with the paid flag, and the soft-orange rounded fill is
        // applied only when it returns a TextView.
        tvBuy.findChildView<TextView> { paid }?.let {
            roundRectFillColor(R.color.soft_orange).withDefaultCornerRadius().apply(it)
        }
    }
}
