/*
 * Exception subtype built from a message alone, with no cause attached.
 */
package io.belvinor.android.packaging

class SignatureNotFoundException(message: String) : Exception(message)
