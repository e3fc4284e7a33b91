package com.google.protobuf.g2

/**
 * Read-only wrapper for a collection: reads go to the delegate, and its iterator cannot remove.
 * @see UnmodifiableIterator
 * @see UnmodifiableSet
 */
internal open class UnmodifiableCollection<out E>(
    private val delegate: Collection<E>
) : Collection<E> by delegate {

    override fun iterator(): Iterator<E> {
        return UnmodifiableIterator(delegate.iterator())
    }
}
