/*
 * Outcomes a route can report, each tied to an HTTP-style status number.
 */
package app.uri.model

enum class ResultCode(private val code: Int) {
    SUCCESS(200),
    BAD_REQUEST(400),
    FORBIDDEN(403),
    NOT_FOUND(404),
    ERROR(500)
}
