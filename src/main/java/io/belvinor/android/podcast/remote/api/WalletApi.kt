/*
 * Wraps wallet endpoints for recommendation banners, redemption and balance on the shared http
 * helpers. Each call passes the response's data through requireBody before emitting it. No state
 * is held.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.requireBody
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.model.Balance
import io.belvinor.android.podcast.remote.model.ResBanner
import io.belvinor.android.podcast.remote.response.BalanceResponse
import io.belvinor.android.podcast.remote.response.ResBannerListResponse
import io.belvinor.android.podcast.remote.response.TypeDataResponse
import io.reactivex.Single

@Suppress("unused")
object WalletApi {

    /**
     * Each extension unwraps data from its own response type, keeping every public function to one
     * map call.
     */
    private val ResBannerListResponse.banners get() = requireBody(data)
    private val TypeDataResponse.typeData get() = requireBody(data)
    private val BalanceResponse.balance get() = requireBody(data)

    fun listBanners(): Single<List<ResBanner>> =
        postSingle("/operation-resource/list", ResBannerListResponse::class.java) {
            // The banner list is always requested with this fixed resource type.
            put("type", "PAY_PODCAST_RECOMMENDATION_BANNER")
        }.map { it.banners }

    fun createRedemption(verifyKey: String): Single<RemoteItem> =
        postSingle("/redemption/create", TypeDataResponse::class.java) {
            // verifyKey is sent as given, and the result comes back as generic type data.
            put("verifyKey", verifyKey)
        }.map { it.typeData }

    fun fetchBalance(): Single<Balance> =
        getSingle("/balance/get", BalanceResponse::class.java)
            .map { it.balance }

    // The name the wallet page calls.
    fun banner() = listBanners()
}
