/*
 * Fetches Lottie resources by GET and keeps only the discovery tab string.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.response.LottieResourcesResponse
import io.reactivex.Single

object LottieApi {

    fun getDiscoveryTabLottie(): Single<String> {
        return getSingle("/lottie/get", LottieResourcesResponse::class.java)
            .map { it.toDiscoveryLottie() }
    }

    private fun LottieResourcesResponse.toDiscoveryLottie(): String {
        // A missing data object and a missing field both reach throwIfNull as null.
        return data?.discoveryTabLottie.throwIfNull()
    }
}
