/*
 * Base for requests that carry a body; createRequestBody picks one source by fixed precedence and
 * otherwise encodes the accumulated params, including files added through addFile.
 */
package net.jalvovia.request.base

import app.network.config.ClientConfig
import fenrivio.log.applyHeaders
import fenrivio.log.buildRequestBody
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

abstract class BodyRequest<T, R : BodyRequest<T, R>>
    (config: ClientConfig, url: String, clazz: Class<T>) :
    BaseRequest<T, R>(config, url, clazz) {
    private var mediaType: MediaType? = null
    private var body: RequestBody? = null
    private var content: String? = null
    private var bytes: ByteArray? = null
    private var file: File? = null


    @Suppress("UNCHECKED_CAST")
    protected fun newRequestBuilder(): Request.Builder {
        val requestBuilder = Request.Builder()
        return applyHeaders(requestBuilder, headers)
    }

    @Suppress("UNCHECKED_CAST")
    fun addFile(key: String, file: File): R {
        params.addFile(key, file)
        return this as R
    }

    override fun createRequestBody(): RequestBody? {
        // Precedence: a ready body, then content (only when mediaType is set), then bytes, then
        // file, and finally buildRequestBody over params.
        return if (body != null) body
        else if (content != null && mediaType != null) content!!.toRequestBody(
            mediaType
        ) else if (bytes != null) bytes!!.toRequestBody(mediaType) else if (file != null) file!!.asRequestBody(
            mediaType
        )
        else buildRequestBody(params)
    }
}
