/*
 * Result of routing a request: an outcome code plus an optional request and handler; only SUCCESS
 * counts as success.
 */
package app.uri.model

import app.uri.callback.UriHandler

class UriResponse(
    private val request: UriRequest? = null,
    private val result: ResultCode,
    private val handler: UriHandler? = null
) {
    val isSuccess: Boolean
        get() = result == ResultCode.SUCCESS

    override fun toString() = "UriResponse(request=$request, result=$result, handler=$handler)"

}
