/*
 * Wallet repository backed by WalletApi. Each property read builds a new Single from the API, so
 * no result is cached here.
 */
package io.belvinor.android.podcast.app.pay.wallet.model

import io.reactivex.Single as s
import io.belvinor.android.podcast.app.pay.wallet.contract.WalletRepository
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.remote.api.WalletApi
import io.belvinor.android.podcast.remote.model.Balance

internal class WalletRepositoryImpl : WalletRepository {

    override val balance: s<Balance>
        get() = WalletApi.fetchBalance()

    override val banners: s<List<ResBannerWrapper>>
        get() = WalletApi.banner()
            .map { it.map { banner -> ResBannerWrapper(banner) } }
}
