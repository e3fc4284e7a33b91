package com.google.protobuf.g2

/**
 * Uninstantiable marker type used as a generic parameter of DSL types;
 * constructing it always throws [UnsupportedOperationException].
 */
abstract class DslProxy protected constructor() {
    /**
     * This runs under every subclass constructor, so no proxy instance can ever exist.
     */
    init {
        throw UnsupportedOperationException(
            "A DslProxy should never be instantiated"
        )
    }
}
