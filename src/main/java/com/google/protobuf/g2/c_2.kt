package com.google.protobuf.g2

/**
 * Read-only wrapper for a collection: reads go to the delegate, and its iterator cannot remove.
 * @see d_2
 * @see g_2
 */
internal open class c_2<out E>(
    private val delegate: Collection<E>
) : Collection<E> by delegate {

    override fun iterator(): Iterator<E> {
        return d_2(delegate.iterator())
    }
}
