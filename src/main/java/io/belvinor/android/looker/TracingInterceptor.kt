/*
 * An OkHttp interceptor that wraps selected requests in a Sentry transaction, sends its trace
 * header to the server and records the HTTP outcome on it. The transaction opens before the
 * request proceeds and is finished on every path.
 */
package io.belvinor.android.looker

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.io.IOException
import java.util.regex.Pattern

import okhttp3.Interceptor
import okhttp3.Response

class TracingInterceptor(
    urlRegexList: List<String> = arrayListOf(),
) : Interceptor {
    private val urlPatterns = urlRegexList

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val method = request.method
        // An empty list traces every request. Otherwise, Pattern.matches requires a regex to match
        // the whole URL, not just part of it.
        val shouldTrace =
            urlPatterns.isEmpty() || urlPatterns.any {
                Pattern.matches(it, url)
            }
        val span: ISpan? = if (shouldTrace) {
            // The name is the method plus the URL before any query, e.g. "GET host/items" for
            // host/items?page=2.
            Sentry.startTransaction(
                "$method ${
                    url.split("?")
                        .firstOrNull()
                }",
                "http"
            )
        } else {
            null
        }

        return try {
            val request1 = request.newBuilder()
                .also { b ->
                    span?.toSentryTrace()?.apply {
                        b.addHeader(name, value)
                    }
                }
                .build()
            val response: Response = chain.proceed(request1)
            span?.also {
                it.status = SpanStatus.fromHttpStatusCode(response.code)
            }
            response.headers["x-request-id"]?.also {
                span?.setData("x-request-id", it)
            }
            response
        } catch (e: IOException) {
            span?.also {
                it.throwable = e
                it.status = SpanStatus.INTERNAL_ERROR
            }
            throw e
        } finally {
            span?.finish()
        }
    }
}
