package com.google.protobuf.g2

/**
 * Read-Only wrapper for set of a map entries
 * @see UnmodifiableCollection
 * @see UnmodifiableMapEntry
 */
internal class UnmodifiableMapEntries<K, V>(
    delegate: Set<Map.Entry<K, V>>
) : UnmodifiableCollection<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>> {

    /**
     * The raw set is kept here because iterator() must wrap each of its entries itself.
     */
    private val entrySet: Set<Map.Entry<K, V>> = delegate

    override fun contains(element: Map.Entry<K, V>): Boolean {
        return super.contains(element)
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        val entryIterator = entrySet.iterator()
        // Wraps each entry so it cannot be modified through the iterator
        return object : Iterator<Map.Entry<K, V>> {

            override fun hasNext(): Boolean {
                return entryIterator.hasNext()
            }

            override fun next(): Map.Entry<K, V> {
                // A new wrapper is made on every call, so the same entry can come back as
                // different objects.
                return UnmodifiableMapEntry(entryIterator.next())
            }
        }
    }
}
