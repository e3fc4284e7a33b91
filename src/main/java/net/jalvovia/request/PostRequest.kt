/*
 * Builds a POST request from the body chosen by BodyRequest, with headers, URL and the per-request
 * tag applied.
 */
package net.jalvovia.request

import app.network.config.ClientConfig
import net.jalvovia.request.base.BodyRequest
import net.jalrenix.HttpMethod
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.EMPTY_REQUEST

class PostRequest<T>(config: ClientConfig, url: String, clazz: Class<T>) :
    BodyRequest<T, PostRequest<T>>(config, url, clazz) {
    override fun method() = HttpMethod.POST
    override fun createRequest(body: RequestBody?): Request {
        // OkHttp's post() needs a non-null body, so a null from createRequestBody becomes the
        // empty request body.
        val body_ = body ?: EMPTY_REQUEST
        return newRequestBuilder()
            .post(body_)
            .url(url)
            .tag(tag)
            .build()
    }
}
