package router

import android.content.Context
import app.uri.callback.ResponseListener

/**
 * Call form of [Context.startRouter] for callers that pass the context as the first argument.
 */
fun startRouter(context: Context, path: String, listener: ResponseListener? = null) =
    context.startRouter(path, listener)
