/*
 * A subtype of IllegalStateException, so handlers for that type also catch it.
 */
package io.belvinor.android.podcast.remote.http

class ClientStateException(msg: String) : IllegalStateException(msg)
