/*
 * Bundles a context and a URI with named fields, seeded from the query string and extendable by
 * callers.
 */
package app.uri.model

import android.content.Context
import android.net.Uri
import app.uri.router.PathHandler

class UriRequest(
    val context: Context,
    val uri: Uri
) {
    private val fieldMap = HashMap<String, Any>()

    init {
        // Throws on opaque URIs. For a repeated key only the first value is kept, e.g. ?a=1&a=2
        // stores a = "1".
        uri.queryParameterNames.forEach { key ->
            uri.getQueryParameter(key)?.let { putField(key, it) }
        }
    }

    /**
     * Returns a copy, so edits to it never reach the request.
     */
    val fields: Map<String, Any>
        get() = HashMap(fieldMap)

    /**
     * The same key overwrites; returns the request for chaining.
     */
    fun putField(key: String, value: Any) = apply {
        PathHandler.checkSupportedType(value)
        fieldMap[key] = value
    }

    fun putPair(pair: Pair<String, Any>) = putField(pair.first, pair.second)

    override fun toString(): String {
        return "UriRequest(context=$context, uri=$uri, fields=$fieldMap)"
    }


}
