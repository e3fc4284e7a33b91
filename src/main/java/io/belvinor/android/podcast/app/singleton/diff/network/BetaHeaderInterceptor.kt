/*
 * Adds a dev-environment header to each request while BetaEnv holds a value, and forwards the
 * request untouched when it is null.
 */
package io.belvinor.android.podcast.app.singleton.diff.network

import io.belvinor.android.podcast.remote.model.debug.BetaEnv
import okhttp3.Interceptor
import okhttp3.Response

class BetaHeaderInterceptor(
    private val betaEnv: BetaEnv,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val value = betaEnv.value
        val newRequest = if (value != null) {
            // addHeader appends, so a header of the same name that is already present is kept as
            // well.
            chain.request().newBuilder()
                .addHeader("x-custom-xiaoyuzhou-app-dev", value)
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(newRequest)
    }
}
