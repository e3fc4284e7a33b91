/*
 * Declines every request, so within a chain, control passes on to the next handler.
 */
package app.uri.router

import app.uri.callback.ResultCallback
import app.uri.callback.UriHandler
import app.uri.model.UriRequest

class PassThroughHandler : UriHandler() {
    override fun handleRequest(uriRequest: UriRequest, helper: ResultCallback) {
        helper.onNotHandled()
    }
}
