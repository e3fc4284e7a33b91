package com.google.protobuf.g2

/**
 * Read-only / Immutable wrapper for a Set.
 */
internal class g_2<out E>(
    delegate: Collection<E>
) : c_2<E>(delegate), Set<E>
