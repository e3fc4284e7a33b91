package io.belvinor.android.podcast.remote.api.error

import io.belvinor.android.podcast.remote.net.toast.abortCancellation
import io.belvinor.android.podcast.remote.net.toast.httpStatusCode
import io.belvinor.android.podcast.remote.net.toast.responseCode
import io.belvinor.android.podcast.remote.net.toast.toastMessageOrNull

/**
 * Call forms of the error readers in remote.net.toast.
 */
fun Throwable.getHttpStatusCode(): Int? = httpStatusCode

fun Throwable.getResponseCode(): Int? = responseCode

fun getToastMessage(error: Throwable): String? = error.toastMessageOrNull

fun Throwable.extractAbortCancellation() = abortCancellation
