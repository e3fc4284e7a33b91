package io.belvinor.android.looker

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.io.IOException
import java.util.regex.Pattern

import k.c0
import k.v

class TracingInterceptor(
    urlRegexList: List<String> = arrayListOf(),
) : v {
    private val urlPatterns = urlRegexList

    override fun intercept(chain: v.a): c0 {
        val request = chain.l()
        val url = request.k().toString()
        val method = request.g()
        // An empty list traces every request. Otherwise Pattern.matches needs the whole URL to
        // match one regex, not just a substring.
        val shouldTrace =
            urlPatterns.isEmpty() || urlPatterns.any {
                Pattern.matches(it, url)
            }
        val span: ISpan? = if (shouldTrace) {
            // The name drops the query string, e.g. "GET host/a?b=1" becomes "GET host/a".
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
            val request1 = request.h()
                .also { b ->
                    span?.toSentryTrace()?.apply {
                        b.a(name, value)
                    }
                }
                .b()
            val response: c0 = chain.a(request1)
            span?.also {
                it.status = SpanStatus.fromHttpStatusCode(response.v())
            }
            response.M().b("x-request-id")?.also {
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
            // The span is finished on success and failure alike.
            span?.finish()
        }
    }
}
