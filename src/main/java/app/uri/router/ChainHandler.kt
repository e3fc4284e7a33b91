/*
 * Offers each request to its child handlers one at a time, in the order the handlers queue
 * iterates. A child that reports not handled passes the request on to the next one. The first
 * handled response goes straight to the caller's callback, and reaching the end of the queue
 * reports not handled. Because handleRequest is final, subclasses shape routing only by adding
 * children.
 */
package app.uri.router

import app.uri.callback.ResultCallback
import app.uri.callback.UriHandler
import app.uri.intent.PriorityQueue
import app.uri.model.UriRequest
import app.uri.model.UriResponse

abstract class ChainHandler : UriHandler() {


    /**
     * @see PathHandler
     */
    private val handlers = PriorityQueue<UriHandler>()

    private fun dispatchNext(
        iterator: Iterator<UriHandler>,
        request: UriRequest,
        helper: ResultCallback,
    ) {
        if (iterator.hasNext()) {
            val handler = iterator.next()
            handler.handle(request, object : ResultCallback {
                override fun onNotHandled() {
                    dispatchNext(iterator, request, helper)
                }

                override fun onHandled(response: UriResponse) {
                    helper.onHandled(response)
                }
            })
        } else {
            helper.onNotHandled()
        }
    }

    final override fun handleRequest(uriRequest: UriRequest, helper: ResultCallback) {
        // A fresh iterator for each request keeps separate requests from sharing a position in the
        // queue.
        dispatchNext(handlers.iterator(), uriRequest, helper)
    }


    fun addHandler(handler: UriHandler) {
        handlers.add(handler)
    }

    fun addHandlerWithPriority(handler: UriHandler, priority: Int) {
        handlers.insert(handler, priority)
    }
}
