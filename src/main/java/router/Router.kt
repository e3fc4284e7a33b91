/*
 * Entry point for opening routes: strings are parsed to URIs, hierarchical URIs are wrapped in a
 * UriRequest and passed to the shared UriRouter, and other URIs fail at once.
 */
package router

import android.content.Context
import android.net.Uri
import app.uri.callback.ResponseListener
import app.uri.callback.UriHandler
import app.uri.model.ResultCode
import app.uri.model.UriRequest
import app.uri.model.UriResponse
import app.uri.router.UriRouter

object Router {
    fun addHandler(handler: UriHandler) {
        UriRouter.instance.addHandler(handler)
    }

    fun open(context: Context, uri: Uri, listener: ResponseListener?) {
        // Opaque URIs such as mailto:x fail with BAD_REQUEST and no request; with a null listener,
        // nothing is reported.
        if (uri.isHierarchical) {
            dispatch(UriRequest(context, uri), listener)
        } else {
            listener?.onFailure(
                UriResponse(null, ResultCode.BAD_REQUEST, null)
            )
        }
    }

    fun openPath(context: Context, path: String, listener: ResponseListener?) {
        val uri = Uri.parse(path)
        open(context, uri, listener)
    }

    fun dispatch(
        uriRequest: UriRequest,
        listener: ResponseListener? = null
    ) {
        UriRouter.instance.route(uriRequest, listener)
    }

}
