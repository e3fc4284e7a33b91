/*
 * Matches requests by scheme and host against a base URI, where an empty or null part of the base
 * matches anything. Matching requests are routed through the path handlers that subclasses
 * register.
 */
package app.uri.router

import android.net.Uri
import app.uri.model.UriRequest

abstract class UriPrefixHandler(
    private val baseUri: Uri
) : ChainHandler() {

    private fun matchPart(part: String?, base: String?): Boolean {
        // match empty
        if (part.isNullOrEmpty()) {
            return true
        }
        return part == base
    }


    override fun matches(uriRequest: UriRequest): Boolean {
        val uri = uriRequest.uri
        return matchPart(baseUri.scheme, uri.scheme) && matchPart(baseUri.host, uri.host)
    }

    protected fun path(path: String, block: PathHandler.() -> Unit) = addPath(path, block)

    protected fun addPath(path: String, block: PathHandler.() -> Unit) {
        val p = Uri.parse(path)
        // The priority is the path's segment count; for example, "/user/detail" gives 2.
        val priority = p.pathSegments.size
        addHandlerWithPriority(createPathHandler(path, block), priority)
    }
}
