/*
 * Builds a PathHandler, applies the configuration block, then validates it.
 */
package app.uri.router

fun createPathHandler(path: String, block: PathHandler.() -> Unit): PathHandler {
    val handler = PathHandler(path)
    handler.block()
    handler.validate()
    return handler
}
