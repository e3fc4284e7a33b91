/*
 * Wraps a string as a CharSequence that compares, hashes and prints by its text.
 */
package io.belvinor.android.tracking

class EncodedString(private val value: String) : CharSequence by value {
    override fun equals(other: Any?): Boolean = other is EncodedString && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
