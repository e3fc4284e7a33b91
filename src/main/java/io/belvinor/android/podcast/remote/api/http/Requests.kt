package io.belvinor.android.podcast.remote.api.http

import app.network.NetworkManager
import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.podcast.remote.net.toast.ToastDispatcher
import io.belvinor.android.podcast.remote.net.toast.toastMessageOrNull
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.gardanex.NetworkException
import net.gardanex.ResponseException
import java.io.File
import java.io.IOException

/**
 * The request helpers of the API objects. Each one sends the params built by its block (GET as
 * query, POST as body) through the app's network client (NetworkManager) and parses the server's
 * JSON into the given class. Relative paths go to the API endpoint, absolute URLs as they are.
 */
typealias RequestParams = MutableMap<String, Any?>

/**
 * Per-request options. isQuiet keeps the request quiet: no toast is shown for its response or
 * error.
 */
class RequestOptions {
  var isQuiet: Boolean = false
}

private const val DEFAULT_LIMIT = 20
private const val APP_ID = "YOUR_APP_ID"
private const val MIDWAY_PROJECT_ID = "YOUR_MIDWAY_PROJECT_ID"
private const val UPLOAD_HOST = "https://upload.qiniup.com/"

@PublishedApi
internal fun buildParams(params: RequestParams.() -> Unit): Map<String, Any?> {
  // Null values are left out of the request.
  return LinkedHashMap<String, Any?>().apply(params).filterValues { it != null }
}

@PublishedApi
internal fun <T> request(
  post: Boolean,
  url: String,
  clazz: Class<T>,
  params: RequestParams.() -> Unit,
  headers: Map<String, String> = emptyMap(),
  options: RequestOptions = RequestOptions(),
): Observable<T> {
  return Observable.defer {
    val fields = buildParams(params)
    val data = if (post) {
      NetworkManager.createFlowRequest(url, clazz).setParams(fields).addHeaders(headers).observeData()
    } else {
      NetworkManager.createRequest(url, clazz).setParams(fields).addHeaders(headers).observeData()
    }
    if (options.isQuiet) data else data.showToasts()
  }
}

private fun <T> Observable<T>.showToasts(): Observable<T> {
  return doOnNext { response ->
    (response as? RemoteHttpResponse)?.toast?.let { ToastDispatcher.onReceivedToast(it) }
  }.doOnError { error ->
    error.toastMessageOrNull?.let { ToastDispatcher.onReceivedToast(it) }
  }
}

@PublishedApi
internal fun <T> singleRequest(
  post: Boolean,
  url: String,
  clazz: Class<T>,
  params: RequestParams.() -> Unit,
  headers: Map<String, String> = emptyMap(),
  options: RequestOptions = RequestOptions(),
): Single<T> = request(post, url, clazz, params, headers, options).singleOrError()

private fun completableRequest(
  url: String,
  clazz: Class<*>?,
  params: RequestParams.() -> Unit,
  headers: Map<String, String> = emptyMap(),
): Completable {
  // Without a response class the body is read as text, so an empty reply completes too.
  return request(true, url, clazz ?: String::class.java, params, headers).ignoreElements()
}

inline fun <reified T> getSingle(
  url: String,
  resClz: Class<T> = T::class.java,
  responseType: Class<T> = resClz,
  noinline params: RequestParams.() -> Unit = {},
): Single<T> = singleRequest(false, url, responseType, params)

fun <T> getSingle(
  url: String,
  resClz: Class<T>,
  options: RequestOptions.() -> Unit,
  params: RequestParams.() -> Unit,
): Single<T> = singleRequest(false, url, resClz, params, options = RequestOptions().apply(options))

inline fun <reified T> postSingle(
  url: String,
  resClz: Class<T> = T::class.java,
  responseType: Class<T> = resClz,
  noinline params: RequestParams.() -> Unit = {},
): Single<T> = singleRequest(true, url, responseType, params)

fun postCompletable(
  url: String,
  resClz: Class<*>? = null,
  bodyType: Class<*>? = resClz,
  params: RequestParams.() -> Unit = {},
): Completable = completableRequest(url, bodyType, params)

inline fun <reified T> postObs(
  url: String,
  noinline params: RequestParams.() -> Unit = {},
): Completable = postCompletable(url, T::class.java, params = params)

fun <T> postSingleDefault(
  url: String,
  resClz: Class<T>,
  params: RequestParams.() -> Unit = {},
): Single<T> = singleRequest(true, url, resClz, params)

fun <T> getSingleDefault(
  url: String,
  resClz: Class<T>,
  params: RequestParams.() -> Unit = {},
): Single<T> = singleRequest(false, url, resClz, params)

fun postCompletableDefault(
  url: String,
  params: RequestParams.() -> Unit = {},
): Completable = completableRequest(url, null, params)

fun postNoResponseCompletable(
  url: String,
  params: RequestParams.() -> Unit = {},
): Completable = request(true, url, String::class.java, params).ignoreElements()

/**
 * Sends the app id with the params, as the xyz host expects.
 */
fun <T> postSingleWithAppId(
  url: String,
  resClz: Class<T>,
  params: RequestParams.() -> Unit = {},
): Single<T> = singleRequest(true, url, resClz, {
  put("appId", APP_ID)
  params()
})

fun postWithMidwayHeader(
  url: String,
  params: RequestParams.() -> Unit = {},
): Completable = completableRequest(url, null, params, mapOf("midway-project-id" to MIDWAY_PROJECT_ID))

fun getSingleBytes(
  url: String,
  params: RequestParams.() -> Unit = {},
): Single<ByteArray> = singleRequest(false, url, ByteArray::class.java, params)

/**
 * Uploads the file with the given upload token as a multipart form and parses the reply.
 */
fun <T> uploadFile(resClz: Class<T>, token: String, file: File): Single<T> {
  return Single.defer {
    NetworkManager.createFlowRequest(ApiHosts.host(UPLOAD_HOST), resClz)
      .addParam("token", token)
      .addFile("file", file)
      .observeData()
      .singleOrError()
  }
}

fun RequestParams.putLimit(limit: Int = DEFAULT_LIMIT) {
  put("limit", limit)
}

@JvmName("putLimitTo")
fun putLimit(params: RequestParams, limit: Int = DEFAULT_LIMIT) = params.putLimit(limit)

fun <T : Any> T?.throwIfNull(message: String = "value is null"): T {
  return this ?: throw NullPointerException(message)
}

fun <T : Any> T?.requireBody(message: String = "response body is null"): T {
  return this ?: throw IllegalStateException(message)
}

@JvmName("requireBodyOf")
fun <T : Any> requireBody(body: T?, message: String = "response body is null"): T = body.requireBody(message)

/**
 * Runs block when the request failed for want of a connection.
 */
fun <T> Single<T>.doOnNetworkError(block: () -> Unit): Single<T> {
  return doOnError {
    if (it.isNetworkError()) block()
  }
}

private fun Throwable.isNetworkError(): Boolean {
  val cause = if (this is ResponseException) cause else this
  return cause is NetworkException || (cause is IOException && this !is ResponseException)
}
