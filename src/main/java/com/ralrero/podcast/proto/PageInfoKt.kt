/*
 * Builds and edits PageInfo messages, which carry a ContentType enum and a string id: pageInfo
 * starts from an empty builder, copy from an existing message, and the block's assignments go
 * straight to the builder before it is built into an immutable message.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

@com.google.protobuf.kotlin.ProtoDslMarker
public object PageInfoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.PageInfo.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.PageInfo.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.PageInfo = _builder.build()

        /**
         * Reads the enum's default value while unset; clearType restores that default.
         */
        public var type: com.ralrero.podcast.proto.ContentType
            @JvmName("getType")
            get() = _builder.getType()
            @JvmName("setType")
            set(value) {
              _builder.setType(value)
            }
        public fun clearType() {
          _builder.clearType()
        }

        /**
         * Empty string until set or after clearId.
         */
        public var id: kotlin.String
            @JvmName("getId")
            get() = _builder.getId()
            @JvmName("setId")
            set(value) {
              _builder.setId(value)
            }
        public fun clearId() {
          _builder.clearId()
        }

    }
}

/**
 * The receiver is unchanged; a block that assigns only id keeps this message's type.
 */
public inline fun com.ralrero.podcast.proto.PageInfo.copy(block: com.ralrero.podcast.proto.PageInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.PageInfo =
  com.ralrero.podcast.proto.PageInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Example: pageInfo { id = "p1" } leaves type at its default.
 */
public inline fun pageInfo(block: com.ralrero.podcast.proto.PageInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.PageInfo =
  com.ralrero.podcast.proto.PageInfoKt.Dsl._create(com.ralrero.podcast.proto.PageInfo.newBuilder()).apply { block() }._build()
