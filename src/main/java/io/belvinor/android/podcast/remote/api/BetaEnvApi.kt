/*
 * Fetches the beta environment list and drops entries whose name is null or empty.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.model.debug.BetaEnv
import io.belvinor.android.podcast.remote.response.BetaEnvResponse
import io.reactivex.Single

object BetaEnvApi {
    fun listEnvs(): Single<List<BetaEnv>> {
        return getSingle(
            url = "/beta/list-env",
            resClz = BetaEnvResponse::class.java
        ).map {
            it.data.filter { env -> !env.name.isNullOrEmpty() }
        }.onErrorReturn {
            // Errors are swallowed here, before the append below.
            emptyList()
        }.map {
            // Because of this, a failed request still emits a one-item list holding only "beta".
            it + BetaEnv("beta")
        }
    }
}
