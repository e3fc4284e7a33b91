/*
 * Data contract for the wallet screen, exposing the balance and the banner list as RxJava Singles.
 */
package io.belvinor.android.podcast.app.pay.wallet.contract

import io.reactivex.Single as s
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.remote.model.Balance

interface WalletRepository {

    val balance: s<Balance>

    val banners: s<List<ResBannerWrapper>>
}
