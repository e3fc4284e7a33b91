package net.galletro

import k.c0
import k.v
import java.io.IOException

/**
 * 网络请求拦截器
 */
class ProgressInterceptor constructor(
    private val updater: ProgressUpdater
) : v {
    @Throws(IOException::class)
    override fun intercept(chain: v.a): c0 {
        var request = chain.l()
        // 当 Progress 标识不为 空时
        val key = request.i()
        // 当 RequestBody 不为 空时
        val body = request.a()
        if (body != null && key != null) {
            // 包装请求体以回调上传进度
            request = request.h()
                .h(ProgressRequestBody(key, body, updater))
                .b()
        }
        // 执行请求
        var response = chain.a(request)
        // 正常返回或包含响应体
        val responseBody = response.a()
        if (response.B0() && responseBody != null) {
            // 通知回调
            response = response.h0().b(
                ProgressResponseBody(
                    request.k().toString(), responseBody, updater
                )
            ).c()
        }
        return response
    }
}
