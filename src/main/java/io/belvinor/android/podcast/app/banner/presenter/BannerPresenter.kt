/*
 * Forwards banner-view calls: page positions and clicks go to the BannerActionListener, and loaded
 * wrappers go to the BannerModel. It keeps no state of its own.
 */
package io.belvinor.android.podcast.app.banner.presenter

import io.belvinor.android.podcast.app.banner.contract.BannerActionListener
import io.belvinor.android.podcast.app.banner.contract.BannerModel
import io.belvinor.android.podcast.app.banner.contract.BannerView
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper

class BannerPresenter(
        private val view: BannerActionListener,
        private val model: BannerModel
) : BannerView {

    override fun showPosition(position: Int) {
        view.onPageSelected(position)
    }

    /**
     * Not part of BannerView, so callers need the concrete BannerPresenter type to forward clicks.
     */
    fun onBannerClick(position: Int) {
        view.onBannerClick(position)
    }

    override fun showBanners(wrappers: List<ResBannerWrapper>) {
        model.onBannersLoaded(wrappers)
    }
}
