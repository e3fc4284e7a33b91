/*
 * Builds a GET request whose accumulated params travel in the URL query, with headers and the
 * per-request tag applied.
 */
package net.jalvovia.request

import app.network.config.ClientConfig
import net.jalvovia.request.base.NoBodyRequest
import net.jalrenix.HttpMethod
import okhttp3.Request
import okhttp3.RequestBody

class GetRequest<T>(config: ClientConfig, url: String, clazz: Class<T>) :
    NoBodyRequest<T, GetRequest<T>>(config, url, clazz) {

    override fun method() = HttpMethod.GET
    override fun createRequest(body: RequestBody?): Request {
        // newRequestBuilder must run first, because it rewrites url with the params that .url(url)
        // then reads.
        return newRequestBuilder()
            .get()
            .url(url)
            .tag(tag)
            .build()
    }
}
