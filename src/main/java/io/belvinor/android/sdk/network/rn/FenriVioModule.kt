/*
 * Exposes an HTTP client to React Native as a promise-based fetch. The fetch method reads the
 * method, headers and body from the JS init map, builds a GET, PUT, POST or DELETE call and
 * subscribes to its observable. Success and error callbacks both hand off to finish. finish
 * resolves with status, headers and a UTF-8 body whenever an HTTP response exists, including a
 * NetworkException that carries a result. Otherwise it rejects, using the throwable's simple class
 * name as the code. Exceptions thrown while the request is being built are caught by execute and
 * rejected the same way.
 */
package io.belvinor.android.sdk.network.rn

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import httplib.android.client.core.api.httpDelete
import httplib.android.client.core.api.httpGet
import httplib.android.client.core.api.httpPost
import httplib.android.client.core.api.httpPut
import httplib.android.client.core.request.builder.BodyRequestBuilder
import httplib.android.client.core.result.HttpResult
import io.belvinor.android.network.exception.NetworkException
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FenriVioModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    // JS code looks the module up under this name, not under the class name.
    return "NetworkManager"
  }

  // Runs the block and rejects the promise with anything it throws.
  private fun execute(promise: Promise, block: (Promise) -> Unit) {
    try {
      block(promise)
    } catch (e: Throwable) {
      // No result is passed, so finish always takes its reject branch here.
      finish(promise, null, ThrowableSupplier(e))
    }
  }

  // Resolves with status, headers and body when a response is present, otherwise rejects with the supplied error.
  private fun finish(
    promise: Promise,
    result: HttpResult<*>? = null,
    errorSupplier: () -> Throwable
  ) {
    val response = result?.response
    // The error supplier runs only on this branch, so a successful response never builds a
    // throwable.
    if (result == null || response == null) {
      val e = errorSupplier()
      // The rejection code is the bare class name; an IllegalStateException gives the code
      // "IllegalStateException".
      promise.reject(e::class.java.simpleName, e)
    } else {
      val map = Arguments.createMap()
      map.putInt("status", response.code)
      val headers = HeaderMapper.toWritableMap(response.headers.toMap())
      map.putMap("headers", headers)
      // A null body is stored as null, and bytes are decoded as UTF-8 whatever charset the
      // response declares.
      map.putString("body", result.bodyBytes?.toString(Charsets.UTF_8))
      promise.resolve(map)
    }
  }

  @ReactMethod
  fun fetch(url: String, init: ReadableMap, promise: Promise) = execute(promise) {
    // A missing key and a null value both throw, and execute turns that into a rejection.
    val method = (if (init.hasKey("method")) init.getString("method") else null)
      ?: throw JSApplicationIllegalArgumentException("argument 'method' is invalid")
    val headersMap = if (init.hasKey("headers")) init.getMap("headers") else null
    val headers = headersMap?.let { HeaderMapper.toStringMap(it) } ?: emptyMap()
    val body = if (init.hasKey("body")) init.getString("body") else null
    // Matching is case-sensitive, so "get" reaches the else branch and is rejected.
    val call = when (method) {
      "GET" -> httpGet(url, String::class)
      "PUT" -> httpPut(url, String::class)
      "POST" -> httpPost(url, String::class)
      "DELETE" -> httpDelete(url, String::class)
      else -> throw JSApplicationIllegalArgumentException("unsupported method '$method'")
    }
    // The body is attached only to builders that accept one; for any other call it is silently
    // dropped.
    if (call is BodyRequestBuilder) {
      // The lookup uses the exact key "Content-Type", so a lower-case key gives a null media type;
      // a malformed value makes toMediaType throw, and execute catches it.
      val mediaType = headers["Content-Type"]?.let { it.toMediaType() }
      body?.let { it.toRequestBody(mediaType) }?.let { call.body(it) }
    }
    call.headers(headers)
    val request = call.toObservable()
    val successCallback = SuccessCallback(promise, this, init, url)
    val errorCallback = ErrorCallback(promise, this, init, url)
    // Errors go to errorCallback and each emitted result goes to successCallback; both settle the
    // same promise.
    request
        .subscribeBy(onError = errorCallback::handleError, onNext = successCallback::handleResponse)
  }

  class SuccessCallback(
    private val promise: Promise,
    private val module: FenriVioModule,
    private val init: ReadableMap,
    private val url: String
  ) {
    /**
     * A result without a response rejects with an IllegalStateException.
     */
    fun handleResponse(result: HttpResult<String>) {
      module.finish(promise, result) { IllegalStateException() }
    }
  }

  class ErrorCallback(
    private val promise: Promise,
    private val module: FenriVioModule,
    private val init: ReadableMap,
    private val url: String
  ) {

    /**
     * Hands finish the throwable that the observable reported.
     */
    class ErrorThrowableSupplier(private val throwable: Throwable) : () -> Throwable {
      override fun invoke() = throwable
    }

    fun handleError(throwable: Throwable) {
      module.finish(
          promise,
          if (throwable is NetworkException) throwable.result else null,
          ErrorThrowableSupplier(throwable)
      )
    }
  }

  /**
   * Lets execute hand a caught throwable to finish as its error supplier.
   */
  class ThrowableSupplier(
    private val throwable: Throwable
  ) : () -> Throwable {
    override fun invoke() = throwable
  }
}
