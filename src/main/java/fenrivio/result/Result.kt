/*
 * Holds one call's outcome: the call, its optional response, the raw bytes, and either parsed data
 * or a throwable. The private constructor means instances come only from success or failure, which
 * set rawCall before returning.
 */
package fenrivio.result

import okhttp3.Call
import okhttp3.Response

class Result<T> private constructor() {

    lateinit var rawCall: Call
    var response: Response? = null
    var bytes: ByteArray? = null
    var data: T? = null
    var throwable: Throwable? = null

    /**
     * This is 0 when there is no response, for example when the call failed before any reply.
     */
    val code: Int
        get() {
            return response?.code ?: 0
        }

    fun hasData(): Boolean {
        return data != null
    }

    /**
     * Success depends only on whether a throwable is present. It holds even when data is null or
     * the HTTP status is an error.
     */
    fun isSuccess(): Boolean {
        return throwable == null
    }

    companion object {

        fun <T> success(
            rawCall: Call,
            response: Response?,
            bytes: ByteArray?,
            data: T?
        ): Result<T> {
            val result = Result<T>()
            result.rawCall = rawCall
            result.response = response
            result.bytes = bytes
            result.data = data
            return result
        }

        fun <T> failure(
            rawCall: Call,
            response: Response?,
            bytes: ByteArray?,
            throwable: Throwable
        ): Result<T> {
            val result = Result<T>()
            result.rawCall = rawCall
            result.response = response
            result.bytes = bytes
            result.throwable = throwable
            return result
        }
    }
}
