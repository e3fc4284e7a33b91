/*
 * Maps each emitted banner to a BannerWrapper in the same order, so an empty list stays empty.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.BannerWrapper
import io.belvinor.android.podcast.remote.model.Banner
import io.reactivex.Single

fun Single<List<Banner>>.mapBanners(): Single<List<BannerWrapper>> = map { banners ->
    banners.map { BannerWrapper(it) }
}
