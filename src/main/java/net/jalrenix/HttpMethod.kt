package net.jalrenix

/**
 * The HTTP methods the request classes send. Both answer with a body.
 */
enum class HttpMethod(private val hasResponseBody: Boolean) {
    GET(true),
    POST(true);

    fun hasNoResponseBody(): Boolean = !hasResponseBody
}
