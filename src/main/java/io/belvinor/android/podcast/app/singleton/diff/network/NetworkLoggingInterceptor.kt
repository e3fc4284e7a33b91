package io.belvinor.android.podcast.app.singleton.diff.network

import io.belvinor.android.looker.Looker
import okhttp3.Interceptor
import okhttp3.Response

class NetworkLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Looker.addBreadcrumbWith {
            category = "network"
            message = "request " + request.url
        }
        // If chain.proceed throws, only the request line is logged and the exception goes to the caller.
        val response = chain.proceed(chain.request())
        Looker.addBreadcrumbWith {
            category = "network"
            message = "response code: ${response.code} url: ${response.request.url}"
        }
        return response
    }
}
