/*
 * Builds banner calls. Each method gives postSingle or postCompletable a path, a response class
 * where needed, and a block of put calls for the request body. The list calls emit only the
 * response's data field.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.model.Banner
import io.belvinor.android.podcast.remote.model.ResBanner
import io.belvinor.android.podcast.remote.response.BannerListResponse
import io.belvinor.android.podcast.remote.response.ResBannerListResponse
import io.reactivex.Completable
import io.reactivex.Single

object BannerRepository {

  fun fetchResBanners(): Single<List<ResBanner>> =
    postSingle("/operation-resource/list", ResBannerListResponse::class.java) {
      put("type", "EDITORS_PICK_BANNER")
    }
      .map { it.data }

  /**
   * pid is sent as targetId, together with the BANNER type.
   */
  fun fetchBanners(pid: String): Single<List<Banner>> =
    postSingle("/resource/list", BannerListResponse::class.java) {
      put("targetId", pid)
      put("type", "BANNER")
    }
      .map { it.data }

  /**
   * Only the banner's id and type are sent, and the Completable emits no value.
   */
  fun dismissBanner(banner: ResBanner): Completable =
    postCompletable("/dismiss/create") {
      put("id", banner.id)
      put("type", banner.type)
    }

  // The name ResBannerApi callers use for the discover page banners.
  fun bannersForDiscover() = fetchResBanners()
}
