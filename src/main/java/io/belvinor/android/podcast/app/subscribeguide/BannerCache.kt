/*
 * Serves banner lists for a podcast id, from memory when allowed and otherwise from ResBannerApi,
 * and keeps the last successful result.
 */
package io.belvinor.android.podcast.app.subscribeguide

import io.reactivex.Single
import io.belvinor.android.podcast.model.convert.rx.mapBanners
import io.belvinor.android.podcast.model.wrapper.model.BannerWrapper
import io.belvinor.android.podcast.remote.api.ResBannerApi

class BannerCache(
    needRefresh: Boolean = true,
    banners: List<BannerWrapper>? = null
) {

    private var cachedBanners: List<BannerWrapper>? = banners
    var needRefresh: Boolean = needRefresh

    fun loadBanners(pid: String): Single<List<BannerWrapper>> {
        // needRefresh true always fetches; false with no cache also fetches; only false with a
        // cached list returns that list without a request.
        return (if (needRefresh) null else cachedBanners)
            ?.let { Single.just(it) }
            ?: ResBannerApi.fetchBanners(pid).mapBanners()
                .doOnSuccess {
                    cachedBanners = it
                }
    }
}
