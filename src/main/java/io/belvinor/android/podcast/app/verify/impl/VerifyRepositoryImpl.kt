package io.belvinor.android.podcast.app.verify.impl

import io.reactivex.Single as s
import io.belvinor.android.podcast.app.verify.contract.VerifyRepository
import io.belvinor.android.podcast.remote.api.WalletApi
import io.belvinor.android.podcast.remote.gson.RemoteItem

class VerifyRepositoryImpl : VerifyRepository {

    override fun requestVerify(verifyKey: String): s<RemoteItem> {
        // The key is passed on unchanged, with no trimming or validation here.
        return WalletApi.createRedemption(verifyKey)
    }
}
