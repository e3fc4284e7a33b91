/*
 * Base for body-less requests: params go into the URL instead of a body, and createRequestBody
 * always returns null.
 */
package net.jalvovia.request.base

import app.network.config.ClientConfig
import fenrivio.log.applyHeaders
import fenrivio.log.buildUrl
import okhttp3.Request
import okhttp3.RequestBody

abstract class NoBodyRequest<T, R : NoBodyRequest<T, R>>
    (config: ClientConfig, url: String, clazz: Class<T>) :
    BaseRequest<T, R>(config, url, clazz) {

    override fun createRequestBody(): RequestBody? = null

    protected fun newRequestBuilder(): Request.Builder {
        // Stores buildUrl's result back into the shared url field, which createRequest reads next.
        url = buildUrl(url, params.fields)
        val requestBuilder = Request.Builder()
        return applyHeaders(requestBuilder, headers)
    }
}
