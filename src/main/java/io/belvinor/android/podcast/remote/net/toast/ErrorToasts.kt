/*
 * Provides Rx helpers and Throwable extensions that parse an error's response body as JSON and
 * pass any toast text to ToastDispatcher. Only ResponseException errors are inspected. For any
 * other throwable, each extension returns null and no toast is shown. Single also shows the toast
 * from a successful body, while Completable handles errors only.
 */
package io.belvinor.android.podcast.remote.net.toast

import io.reactivex.Completable
import io.reactivex.Single
import net.gardanex.ResponseException
import io.belvinor.android.podcast.remote.gson.fromJsonBytes
import io.belvinor.android.podcast.remote.response.AccountLoginErrorResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import java.util.Date

/**
 * Gives the code field of the parsed body, which is separate from the HTTP status that
 * httpStatusCode returns.
 */
val Throwable.responseCode get() = (this as? ResponseException)?.response?.bytes?.fromJsonBytes<RemoteHttpResponse>()?.code

/**
 * Adds side effects only, so the value or error passes through to downstream subscribers.
 */
fun <T : RemoteHttpResponse> Single<T>.showResponseToasts(): Single<T> {
  return this
    .doOnSuccess { showResponseToast(it) }
    .doOnError { showThrowableToast(it) }
}

fun Completable.showErrorToasts(): Completable {
  return this
    .doOnError { showThrowableToastOnError(it) }
}


/**
 * Null when the body has no abort cancellation token; the deadline in the returned pair can still
 * be null.
 */
val Throwable.abortCancellation: Pair<String, Date?>? get() {
  val remoteAbortCancellationResponse =
    (this as? ResponseException)?.response?.bytes?.fromJsonBytes<AccountLoginErrorResponse>()
  val abortCancellationToken = remoteAbortCancellationResponse?.extra?.abortCancellationToken ?: return null
  return abortCancellationToken to remoteAbortCancellationResponse.extra?.cancellationDeadline
}

val Throwable.httpStatusCode get() = (this as? ResponseException)?.response?.code

private fun showResponseToast(it: RemoteHttpResponse?) {
  it?.toast?.let { message ->
    ToastDispatcher.onReceivedToast(message)
  }
}

private fun showThrowableToast(it: Throwable) {
  if (it is ResponseException) {
    it.toastMessage?.let { message ->
      ToastDispatcher.onReceivedToast(message)
    }
  }
}

private fun showThrowableToastOnError(it: Throwable) {
  if (it is ResponseException) {
    it.toastMessage?.let { message ->
      ToastDispatcher.onReceivedToast(message)
    }
  }
}


/**
 * Parses the body bytes again on every access.
 */
val ResponseException.toastMessage: String? get() = (response.bytes?.fromJsonBytes<RemoteHttpResponse>())?.toast

val Throwable.toastMessageOrNull: String? get() {
  return if (this is ResponseException) {
    toastMessage
  } else {
    null
  }
}

val Throwable.requestUrl
  get() = (this as? ResponseException)?.response?.response?.request?.url?.toString()
