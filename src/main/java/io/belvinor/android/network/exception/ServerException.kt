/*
 * Network exception subtype that carries only a message and no cause.
 */
package io.belvinor.android.network.exception

class ServerException(message: String) : NetworkException(message)
