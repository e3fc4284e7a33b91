package com.google.protobuf.g2

/**
 * Read-only delegate of an iterator.
 * Note that a read-only iterator prevents modification of the underlying collection
 * only when accessed through using the iterator.
 */
internal class UnmodifiableIterator<out E>(
    private val delegate: Iterator<E>
) : Iterator<E> {

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    /**
     * Only hasNext and next are forwarded; a remove call never reaches the delegate.
     */
    override fun next(): E {
        return delegate.next()
    }
}
