/*
 * Declares the single call that turns a verify key into a remote item.
 */
package io.belvinor.android.podcast.app.verify.contract

import io.reactivex.Single
import io.belvinor.android.podcast.remote.gson.RemoteItem

interface VerifyRepository {

    fun requestVerify(verifyKey: String): Single<RemoteItem>
}
