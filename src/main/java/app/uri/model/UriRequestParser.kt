/*
 * Turns an intent's data URI into a request, giving null for a missing or opaque URI, then adds
 * each non-null, supported extra as a field.
 */
package app.uri.model

import android.content.Context
import android.content.Intent
import app.uri.router.PathHandler

fun Intent.toUriRequest(context: Context): UriRequest? {
    val uri = data ?: return null
    if (!uri.isHierarchical) return null

    // Extras are added after the query parameters, so an extra overwrites a query field with the
    // same key.
    val request = UriRequest(context, uri)
    extras?.let { bundle ->
        bundle.keySet()
                .mapNotNull {
                    val value = bundle.get(it)
                    if (value != null) it to value else null
                }
                .filter { PathHandler.isSupportedType(it.second) }
                .forEach { request.putPair(it) }
    }
    return request
}
