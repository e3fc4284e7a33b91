/*
 * Supplies one shared OkHttpClient with a 15-second read timeout, built on first use.
 */
package app.socket

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

private val lazyClient = lazy {
    OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build()
}

fun getClient(): OkHttpClient = lazyClient.value
