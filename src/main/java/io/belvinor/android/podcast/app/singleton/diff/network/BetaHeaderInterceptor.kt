package io.belvinor.android.podcast.app.singleton.diff.network

import io.belvinor.android.podcast.remote.model.debug.BetaEnv
import k.c0
import k.v

class BetaHeaderInterceptor(
    private val betaEnv: BetaEnv,
) : v {
    override fun intercept(chain: v.a): c0 {
        val value = betaEnv.value
        // The dev header is added only when betaEnv.value is non-null; otherwise the request
        // passes through unchanged.
        val newRequest = if (value != null) {
            chain.l().h()
                .a("x-custom-xiaoyuzhou-app-dev", value)
                .b()
        } else {
            chain.l()
        }
        return chain.a(newRequest)
    }
}
