/*
 * Wraps two POST calls to the agreement endpoints, each built with xyzUrl and sent with the same
 * appId. checkAgreement emits the parsed Agreement, and agree sends a version number and emits
 * only completion or an error.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.http.xyzUrl
import io.belvinor.android.podcast.remote.model.Agreement
import io.reactivex.Completable
import io.reactivex.Single

object AgreementApi {
    /**
     * Sent as the appId parameter on both requests.
     */
    private const val APP_ID = "YOUR_APP_ID"

    fun checkAgreement(): Single<Agreement> {
        return postSingle(
                url = xyzUrl("/1.0/agreements/check"),
                resClz = Agreement::class.java,
                params = {
                    put("appId", APP_ID)
                }
        )
    }

    /**
     * The version is sent as given, with no check against what checkAgreement returned.
     */
    fun agree(version: Int): Completable {
        return postCompletable(
                url = xyzUrl("/1.0/agreements/agree"),
                params = {
                    put("appId", APP_ID)
                    put("version", version)
                }
        )
    }
}
