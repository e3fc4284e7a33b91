package io.belvinor.android.podcast.remote.net.toast

/**
 * The error readers of ErrorToasts.kt under the names their callers use.
 */
object ErrorToasts {
  fun getToastMessageOrNull(error: Throwable): String? = error.toastMessageOrNull

  fun getHttpStatusCode(error: Throwable): Int? = error.httpStatusCode

  fun getResponseCode(error: Throwable): Int? = error.responseCode

  fun getRequestUrl(error: Throwable): String? = error.requestUrl
}
