/*
 * Wraps a failed Result as a Throwable whose cause is the Result's throwable. Instances come only
 * from Factory.create.
 */
package net.gardanex

import fenrivio.result.Result

class ResponseException private constructor(
    val response: Result<*>
) : Throwable(response.throwable) {
    companion object Factory {
        fun create(
            response: Result<*>
        ): ResponseException {
            return ResponseException(
                response = response
            )
        }
    }
}
