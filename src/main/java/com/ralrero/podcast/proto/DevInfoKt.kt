/*
 * Builds and edits DevInfo messages through Kotlin block syntax: devInfo and copy wrap a builder
 * in Dsl, run the caller's block on it, then build an immutable message. Every Dsl member forwards
 * straight to that one builder, so assignments run in block order and a later write to a field
 * overwrites an earlier one.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

@com.google.protobuf.kotlin.ProtoDslMarker
public object DevInfoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.DevInfo.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.DevInfo.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.DevInfo = _builder.build()

        /**
         * Reads as the empty string while unset; clearTitle resets it to that default.
         */
        public var title: kotlin.String
            @JvmName("getTitle")
            get() = _builder.getTitle()
            @JvmName("setTitle")
            set(value) {
              _builder.setTitle(value)
            }
        public fun clearTitle() {
          _builder.clearTitle()
        }

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class AddInfoProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
         /**
          * Each read wraps the builder's current map in a fresh DslMap; changes go through the
          * put, set, remove, putAll and clear extensions below, which write to the builder.
          */
         public val addInfo: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AddInfoProxy>
          @kotlin.jvm.JvmSynthetic
          @JvmName("getAddInfoMap")
          get() = com.google.protobuf.kotlin.DslMap(
            _builder.getAddInfoMap()
          )
        /**
         * These extensions all take a DslMap of the same erased type, so JvmName gives each a
         * distinct JVM name. The AddInfoProxy type argument limits them to this map, and putting
         * an existing key replaces its value.
         */
        @JvmName("putAddInfo")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AddInfoProxy>
          .put(key: kotlin.String, value: kotlin.String) {
             _builder.putAddInfo(key, value)
           }
        /**
         * Lets a block write addInfo[key] = value; being inline, it compiles to the put call
         * above.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.Suppress("NOTHING_TO_INLINE")
        @JvmName("setAddInfo")
        public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AddInfoProxy>
          .set(key: kotlin.String, value: kotlin.String) {
             put(key, value)
           }
        @JvmName("removeAddInfo")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AddInfoProxy>
          .remove(key: kotlin.String) {
             _builder.removeAddInfo(key)
           }
        @JvmName("putAllAddInfo")
         public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AddInfoProxy>
           .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
            _builder.putAllAddInfo(map)
          }
        @JvmName("clearAddInfo")
         public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AddInfoProxy>
           .clear() {
            _builder.clearAddInfo()
          }
    }
}

/**
 * Starts from toBuilder, so every field the block leaves alone keeps this message's value; the
 * receiver itself is not changed.
 */
public inline fun com.ralrero.podcast.proto.DevInfo.copy(block: com.ralrero.podcast.proto.DevInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.DevInfo =
  com.ralrero.podcast.proto.DevInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun devInfo(block: com.ralrero.podcast.proto.DevInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.DevInfo =
  com.ralrero.podcast.proto.DevInfoKt.Dsl._create(com.ralrero.podcast.proto.DevInfo.newBuilder()).apply { block() }._build()
