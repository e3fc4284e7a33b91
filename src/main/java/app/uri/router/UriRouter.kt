/*
 * Routes URI requests through a lazily created singleton chain that starts with a pass-through
 * handler. The chain's handled or unhandled result becomes a success or failure call on an
 * optional listener.
 */
package app.uri.router

import app.uri.callback.ResponseListener
import app.uri.callback.ResultCallback
import app.uri.model.ResultCode
import app.uri.model.UriRequest
import app.uri.model.UriResponse

class UriRouter private constructor() : ChainHandler() {

    companion object {
        /**
         * lazy is synchronized by default, so only one instance is built even if the first
         * accesses run concurrently.
         */
        val instance: UriRouter by lazy {
            UriRouter().apply {
                addHandler(PassThroughHandler())
            }
        }
    }

    /**
     * 路由分发
     */
    fun route(uriRequest: UriRequest, listener: ResponseListener?) {
        // A null listener is allowed; the outcome is then not reported anywhere.
        handle(uriRequest, RouteCallback(listener, uriRequest))
    }

    /**
     * 结果回调处理
     */
    private class RouteCallback(
            private val listener: ResponseListener?,
            private val uriRequest: UriRequest
    ) : ResultCallback {

        /**
         * No handler claimed the request, so the response carries NOT_FOUND and no handler.
         */
        override fun onNotHandled() {
            listener?.onFailure(UriResponse(uriRequest, ResultCode.NOT_FOUND))
        }

        override fun onHandled(response: UriResponse) {
            if (response.isSuccess)
                listener?.onSuccess(response)
            else
                listener?.onFailure(response)
        }

    }
}
