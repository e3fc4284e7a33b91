package com.google.protobuf.g2

/**
 * Read-only / Immutable wrapper for a Set.
 */
internal class UnmodifiableSet<out E>(
    delegate: Collection<E>
) : UnmodifiableCollection<E>(delegate), Set<E>
