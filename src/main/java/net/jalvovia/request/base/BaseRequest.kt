/*
 * Shared engine for typed HTTP requests: builder methods collect params and headers, seeded from
 * the client config, and a subclass turns them into an OkHttp Request. Requests run synchronously
 * through execute or asynchronously through obs, which enqueues the call and relays the outcome
 * via NetworkManager.runDelayed to an Rx emitter. Both paths classify the response and decode it
 * into T with buildResponseFromRaw, then hand the result to the config's globalResponseHandler.
 * request and call are assigned only when one of those paths builds a call.
 */
package net.jalvovia.request.base

import app.network.NetworkManager
import app.network.config.ClientConfig
import fenrivio.log.fromJsonStream
import fenrivio.result.Result
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import net.gardanex.NetworkException
import net.gardanex.ResponseException
import io.belvinor.android.network.exception.ServerException
import net.jalrenix.MultipartBuilder
import net.jalrenix.QueryParams
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.IOException

abstract class BaseRequest<T, R>(
    protected val config: ClientConfig,
    url: String,
    private val clazz: Class<T>
) : RequestSpec<T, R> {
    protected val params = MultipartBuilder()
    protected val headers = QueryParams()
    protected var tag: Any = Object()
    protected lateinit var request: Request
    protected lateinit var call: Call

    /**
     * Must stay below params and headers, since Kotlin runs initializers in declaration order and
     * these would otherwise still be null; dynamicGlobals runs last and receives both containers.
     */
    init {
        addHeaders(config.globalHeaders.params)

        setParams(config.globalParams.fields)
        config.dynamicGlobals?.invoke(headers, params)
    }

    protected var rawClient: OkHttpClient = config.okClient
    /**
     * Anything starting with "http" (https included) is kept; otherwise config.endpoint is
     * prefixed by plain concatenation, so "users" becomes endpoint + "users" with no slash
     * inserted.
     */
    protected var url: String = if (url.startsWith("http")) url else config.endpoint + url

    /**
     * @param key RequestParam key
     * @param param RequestParam value
     */
    fun addParam(key: String, param: Any?): R {
        params.addField(key, param)
        // Unchecked self-type cast lets chained calls keep the concrete subclass type R.
        return this as R
    }

    /**
     * @param params RequestParams map
     */
    fun setParams(params: Map<String, Any?>): R {
        this.params.addFields(params)
        return this as R
    }

    fun addHeaders(headers: Map<String, String>): R {
        this.headers.addParams(headers)
        return this as R
    }

    final override fun cancel() {
        if (!call.isCanceled()) call.cancel()
    }


    fun observeData(): Observable<T> {
        // Methods flagged as having no response body fail at once instead of sending a request.
        if (method().hasNoResponseBody()) return Observable.error(
            NetworkException("${method()} should not call this api")
        )

        return obs()
            .flatMap {
                if (it.hasData()) Observable.just(it.data)
                else if (it.code == 204) Observable.empty<T>()
                else Observable.error<T>(ServerException("data is null\nurl: ${url}"))
            }
    }

    fun obs(): Observable<Result<T>> {

        return Observable.create { emitter ->
            if (emitter.isDisposed) return@create
            // The request is built on the computation scheduler, and call is stored before enqueue
            // so that cancel() can reach it.
            getRawCallObs()
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    call = it
                    it.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            NetworkManager.runDelayed {
                                var result = Result.failure<T>(
                                    call,
                                    null,
                                    null,
                                    NetworkException(e)
                                )
                                emitter.onError(ResponseException.create(result))
                                config.globalResponseHandler?.invoke(result)
                            }

                        }

                        override fun onResponse(call: Call, response: okhttp3.Response) {
                            // A failure while reading the body is sent through onFailure, so it
                            // surfaces as a network failure rather than a response.
                            var bytes: ByteArray? = try {
                                response.body?.bytes()
                            } catch (e: IOException) {
                                onFailure(call, e)
                                return
                            }
                            var result = buildResponseFromRaw(call, response, bytes)

                            // The emitter is signalled first, and only then does
                            // globalResponseHandler receive the same result.
                            NetworkManager.runDelayed {
                                if (result.isSuccess()) {
                                    emitter.onNext(result)
                                    emitter.onComplete()
                                } else {
                                    emitter.onError(
                                        ResponseException.create(
                                            result
                                        )
                                    )
                                }
                                config.globalResponseHandler?.invoke(result)
                            }
                        }
                    })
                    // Disposing the Observable calls cancel(), which cancels the in-flight call.
                    emitter.setCancellable(this)

                }, { e -> emitter.onError(e) })
        }
    }

    /**
     * Blocking variant that returns rather than throws on IOException, including one raised while
     * reading the body, as a failure carrying NetworkException.
     */
    fun execute(): Result<T> {
        call = createCall()
        var result = try {
            var response = call.execute()
            buildResponseFromRaw(call, response, response.body?.bytes())
        } catch (e: IOException) {
            Result.failure<T>(call, null, null, NetworkException(e))
        }

        config.globalResponseHandler?.invoke(result)
        return result
    }

    private fun createCall(): Call {
        request = createRequest(createRequestBody())
        return rawClient.newCall(request)
    }

    private fun getRawCallObs(): Observable<Call> {
        return Observable.create { emitter ->
            request = createRequest(createRequestBody())
            emitter.onNext(rawClient.newCall(request))
        }
    }

    private fun buildResponseFromRaw(call: Call, response: okhttp3.Response, bytes: ByteArray?): Result<T> {
        // Branch order matters: 404 is matched before the 400..499 range and reports "server
        // error", and 204 is matched before 200..299 so it succeeds with null data.
        return when (response.code) {
            404, in 500..600 -> {
                errorResponse(call, response, bytes, "server error")
            }
            in 400..499 -> {
                errorResponse(call, response, bytes, "server exception")
            }

            204 -> {
                Result.success(call, response, null, null)
            }

            in 200..299 -> {
                if (method().hasNoResponseBody()) {
                    return Result.success(call, response, null, null)
                }

                var data: T? = null
                if (bytes != null) {
                    // String and ByteArray targets skip Gson; Kotlin's String(bytes) decodes as
                    // UTF-8.
                    if (clazz == String::class.java) data = String(bytes) as T
                    else if (clazz == ByteArray::class.java) data = bytes as T
                    else {
                        try {
                            data = NetworkManager.gson.fromJsonStream(
                                ByteArrayInputStream(bytes),
                                clazz
                            )
                        } catch (e: Exception) {
                            // The parse exception itself becomes the failure cause, not wrapped in
                            // ServerException.
                            return Result.failure(call, response, bytes, e);
                        }

                    }
                }

                // Null data, from a missing body or Gson yielding null for a body of "null",
                // counts as a deserialize error even on 2xx.
                if (data != null) Result.success(call, response, bytes, data)
                else errorResponse(call, response, bytes, "data deserialize error")
            }
            else -> {
                // Reached for codes outside every range above, such as 1xx, 3xx or anything above
                // 600.
                errorResponse(call, response, bytes, "network error")
            }
        }
    }

    private fun errorResponse(
        call: Call,
        response: okhttp3.Response,
        bytes: ByteArray?,
        message: String
    ): Result<T> {
        // For example, a 403 yields "server exception, code: 403", then a newline and the request
        // URL.
        return Result.failure<T>(
            call, response, bytes,
            ServerException(message + ", code: ${response.code}" + "\n url: " + call.request().url)
        )
    }
}
