/*
 * Hooks BaseRequest calls to build a request; Cancellable lets Rx disposal cancel it.
 */
package net.jalvovia.request.base

import io.reactivex.functions.Cancellable
import net.jalrenix.HttpMethod
import okhttp3.Request
import okhttp3.RequestBody

interface RequestSpec<T, R> : Cancellable {
    fun createRequestBody(): RequestBody?
    fun method(): HttpMethod
    fun createRequest(body: RequestBody?): Request
}
