/*
 * Base I/O exception for network errors, built from either a message or a cause.
 */
package io.belvinor.android.network.exception

import java.io.IOException

open class NetworkException : IOException {
  constructor(message: String) : super(message)

  constructor(throwable: Throwable) : super(throwable)
}
