/*
 * Builds and edits EventInfo messages: eventInfo starts from an empty builder, copy from an
 * existing message, and each Dsl property reads or writes one builder field before the block's
 * result is built into an immutable message. Two PageName enums, an event string and an ActionType
 * enum are exposed, none with a has method.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

@com.google.protobuf.kotlin.ProtoDslMarker
public object EventInfoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.EventInfo.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.EventInfo.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.EventInfo = _builder.build()

        /**
         * Enum field; while unset the getter returns the enum's default value, and
         * clearSourcePageName restores that.
         */
        public var sourcePageName: com.ralrero.podcast.proto.PageName
            @JvmName("getSourcePageName")
            get() = _builder.getSourcePageName()
            @JvmName("setSourcePageName")
            set(value) {
              _builder.setSourcePageName(value)
            }
        public fun clearSourcePageName() {
          _builder.clearSourcePageName()
        }

        public var currentPageName: com.ralrero.podcast.proto.PageName
            @JvmName("getCurrentPageName")
            get() = _builder.getCurrentPageName()
            @JvmName("setCurrentPageName")
            set(value) {
              _builder.setCurrentPageName(value)
            }
        public fun clearCurrentPageName() {
          _builder.clearCurrentPageName()
        }

        /**
         * String field; reads as the empty string until set, the same as after clearEvent.
         */
        public var event: kotlin.String
            @JvmName("getEvent")
            get() = _builder.getEvent()
            @JvmName("setEvent")
            set(value) {
              _builder.setEvent(value)
            }
        public fun clearEvent() {
          _builder.clearEvent()
        }

        public var action: com.ralrero.podcast.proto.ActionType
            @JvmName("getAction")
            get() = _builder.getAction()
            @JvmName("setAction")
            set(value) {
              _builder.setAction(value)
            }
        public fun clearAction() {
          _builder.clearAction()
        }

    }
}

/**
 * Untouched fields keep this message's values; only the fields assigned in block differ in the
 * result.
 */
public inline fun com.ralrero.podcast.proto.EventInfo.copy(block: com.ralrero.podcast.proto.EventInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.EventInfo =
  com.ralrero.podcast.proto.EventInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Example: eventInfo { event = "click" } yields a message whose other three fields hold their
 * defaults.
 */
public inline fun eventInfo(block: com.ralrero.podcast.proto.EventInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.EventInfo =
  com.ralrero.podcast.proto.EventInfoKt.Dsl._create(com.ralrero.podcast.proto.EventInfo.newBuilder()).apply { block() }._build()
