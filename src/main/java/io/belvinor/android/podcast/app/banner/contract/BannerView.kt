/*
 * Contract for showing a selected page position and a list of banner wrappers.
 */
package io.belvinor.android.podcast.app.banner.contract

import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper

interface BannerView {

    fun showPosition(position: Int)
    fun showBanners(wrappers: List<ResBannerWrapper>)
}
