package com.google.protobuf.g2

/**
 * Read-Only wrapper for map entry to represent read-only java effective immutability.
 * @see UnmodifiableIterator
 * @see UnmodifiableCollection
 * @see UnmodifiableSet
 */
internal class UnmodifiableMapEntry<out K, out V>(
    private val delegate: Map.Entry<K, V>
) : Map.Entry<K, V> {

    /**
     * No setValue is forwarded, so the wrapped entry cannot be changed through this object.
     */
    override val key: K
        get() = delegate.key

    override val value: V
        get() = delegate.value
}
