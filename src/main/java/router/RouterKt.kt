/*
 * Lets any Context open a route path through Router.openPath.
 */
package router

import android.content.Context
import app.uri.callback.ResponseListener

fun Context.startRouter(path: String, listener: ResponseListener? = null) =
    Router.openPath(this, path, listener)
