/*
 * Single callback through which loaded banner wrappers are handed to the model.
 */
package io.belvinor.android.podcast.app.banner.contract

import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper

interface BannerModel {
    fun onBannersLoaded(wrappers: List<ResBannerWrapper>)
}
