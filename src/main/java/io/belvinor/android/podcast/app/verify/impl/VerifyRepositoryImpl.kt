/*
 * Fulfils the verify contract by passing the key straight to the wallet API's redemption call,
 * with no caching or transformation.
 */
package io.belvinor.android.podcast.app.verify.impl

import io.reactivex.Single
import io.belvinor.android.podcast.app.verify.contract.VerifyRepository
import io.belvinor.android.podcast.remote.api.WalletApi
import io.belvinor.android.podcast.remote.gson.RemoteItem

class VerifyRepositoryImpl : VerifyRepository {

    override fun requestVerify(verifyKey: String): Single<RemoteItem> {
        return WalletApi.createRedemption(verifyKey)
    }
}
