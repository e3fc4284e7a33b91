/*
 * Wraps request and response bodies so OkHttp transfers report byte progress to a ProgressUpdater.
 * Uploads are tracked only when the request has both a body and a tag, and they are keyed by that
 * tag.
 */
package net.galletro

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 网络请求拦截器
 */
class ProgressInterceptor constructor(
    private val updater: ProgressUpdater
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 当 Progress 标识不为 空时
        val key = request.tag()
        // 当 RequestBody 不为 空时
        val body = request.body
        if (body != null && key != null) {
            // 包装请求体以回调上传进度
            request = request.newBuilder()
                .method(request.method, ProgressRequestBody(key, body, updater))
                .build()
        }
        // 执行请求
        var response = chain.proceed(request)
        // 正常返回或包含响应体
        val responseBody = response.body
        // Downloads are keyed by the request URL string rather than the tag, so download listeners
        // must use the URL. Unsuccessful responses pass through unwrapped.
        if (response.isSuccessful && responseBody != null) {
            // 通知回调
            response = response.newBuilder().body(
                ProgressResponseBody(
                    request.url.toString(), responseBody, updater
                )
            ).build()
        }
        return response
    }
}
