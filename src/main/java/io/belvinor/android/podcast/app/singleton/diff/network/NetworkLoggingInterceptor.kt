package io.belvinor.android.podcast.app.singleton.diff.network

import io.belvinor.android.looker.Looker
import k.c0
import k.v

class NetworkLoggingInterceptor : v {
    override fun intercept(chain: v.a): c0 {
        val request = chain.l()
        Looker.track {
            category = "network"
            message = "request " + request.k()
        }
        // If chain.a throws, only the request line is logged and the exception goes to the caller.
        val response = chain.a(chain.l())
        Looker.track {
            category = "network"
            message = "response code: ${response.v()} url: ${response.x0().k()}"
        }
        return response
    }
}
