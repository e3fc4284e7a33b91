/*
 * Builds a horizontal banner section inside a given parent. It inflates the banner layout and
 * attaches it, then either sets up read marking or simply shows the list, and finally hands the
 * binding to BannerSection, whose result is the BannerView callers drive.
 */
package io.belvinor.android.podcast.app.banner

import android.view.ViewGroup
import io.belvinor.android.podcast.app.banner.contract.BannerView
import io.belvinor.android.podcast.app.banner2.BannerSection
import io.belvinor.android.podcast.app.binding.HoriBannersBinding
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.getViewInflater

object BannerViewFactory {

    fun createView(
            parent: ViewGroup,
            autoScroll: Boolean = true,
            markRead: Boolean = false,
            onClose: (ResBannerWrapper) -> Unit = {}
    ): BannerView {
        // Inflated with attachToParent false and added by the next line, so the root joins the
        // parent exactly once.
        val binding = HoriBannersBinding.inflate(parent.getViewInflater(), parent, false)
        parent.addView(binding.root)
        if (markRead) {
            bindMarkRead(parent, binding.bannerList)
        } else {
            binding.bannerList.setVisible(true)
        }
        return BannerSection().create(binding, autoScroll, onClose)
    }
}
