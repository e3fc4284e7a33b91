/*
 * Builds PlayInfo messages through a Kotlin DSL over PlayInfo.Builder. playInfo starts from an
 * empty builder and copy starts from toBuilder() of an existing message. Both wrap that builder in
 * a Dsl, run the caller's block on it, and then call _build once to get the immutable message.
 * Each Dsl property reads and writes the wrapped builder directly, so assignments take effect in
 * the order written and the last assignment to a field wins.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

/**
 * As a DSL marker, this stops a nested builder lambda from reaching an outer Dsl receiver
 * implicitly, so a field assignment cannot land on the wrong message.
 */
@com.google.protobuf.kotlin.ProtoDslMarker
object PlayInfoKt {
    @kotlin.OptIn
    (com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    /**
     * The private constructor means a Dsl is only obtained through _create, which keeps it tied to
     * the one builder that _build later turns into a message.
     */
    class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.PlayInfo.Builder
    ) {
        companion object {
            /**
             * The internal visibility with PublishedApi lets the public inline functions playInfo
             * and copy call this after they are inlined into other modules, while keeping it out
             * of normal use.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.PlayInfo.Builder): Dsl = Dsl(builder)
        }

        // This can be called more than once, and each call returns a message holding the builder's
        // state at that moment; the inline entry points call it exactly once, after the block has
        // run.
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.PlayInfo = _builder.build()

        // If the field is never assigned, the getter returns the empty string, so reading this in
        // a block tells you nothing about whether it was set.
        var playingId: kotlin.String
            @JvmName("getPlayingId")
            get() = _builder.getPlayingId()
            @JvmName("setPlayingId")
            set(value) {
                _builder.setPlayingId(value)
            }
        // Resets the field to its default, so a later read returns the empty string, just as if it
        // had never been assigned.
        fun clearPlayingId() {
            _builder.clearPlayingId()
        }

        var actionType: kotlin.String
            @JvmName("getActionType")
            get() = _builder.getActionType()
            @JvmName("setActionType")
            set(value) {
                _builder.setActionType(value)
            }
        fun clearActionType() {
            _builder.clearActionType()
        }

        var startType: kotlin.String
            @JvmName("getStartType")
            get() = _builder.getStartType()
            @JvmName("setStartType")
            set(value) {
                _builder.setStartType(value)
            }
        fun clearStartType() {
            _builder.clearStartType()
        }

        // This field is an Int, unlike the two Long timestamp fields below, so a value above
        // 2,147,483,647 cannot be stored here and must go in a Long field.
        var playingTimestamp: kotlin.Int
            @JvmName("getPlayingTimestamp")
            get() = _builder.getPlayingTimestamp()
            @JvmName("setPlayingTimestamp")
            set(value) {
                _builder.setPlayingTimestamp(value)
            }
        fun clearPlayingTimestamp() {
            _builder.clearPlayingTimestamp()
        }

        var episodeDuration: kotlin.Int
            @JvmName("getEpisodeDuration")
            get() = _builder.getEpisodeDuration()
            @JvmName("setEpisodeDuration")
            set(value) {
                _builder.setEpisodeDuration(value)
            }
        fun clearEpisodeDuration() {
            _builder.clearEpisodeDuration()
        }

        // Kotlin Long, so values beyond the Int range (for example 3,000,000,000) fit here without
        // overflow.
        var startPlayingTimestamp: kotlin.Long
            @JvmName("getStartPlayingTimestamp")
            get() = _builder.getStartPlayingTimestamp()
            @JvmName("setStartPlayingTimestamp")
            set(value) {
                _builder.setStartPlayingTimestamp(value)
            }
        fun clearStartPlayingTimestamp() {
            _builder.clearStartPlayingTimestamp()
        }

        var endPlayingTimestamp: kotlin.Long
            @JvmName("getEndPlayingTimestamp")
            get() = _builder.getEndPlayingTimestamp()
            @JvmName("setEndPlayingTimestamp")
            set(value) {
                _builder.setEndPlayingTimestamp(value)
            }
        fun clearEndPlayingTimestamp() {
            _builder.clearEndPlayingTimestamp()
        }

        // If never set, the Boolean fields return false, and clearing them returns them to false.
        var isTrial: kotlin.Boolean
            @JvmName("getIsTrial")
            get() = _builder.getIsTrial()
            @JvmName("setIsTrial")
            set(value) {
                _builder.setIsTrial(value)
            }
        fun clearIsTrial() {
            _builder.clearIsTrial()
        }

        var eventId: kotlin.String
            @JvmName("getEventId")
            get() = _builder.getEventId()
            @JvmName("setEventId")
            set(value) {
                _builder.setEventId(value)
            }
        fun clearEventId() {
            _builder.clearEventId()
        }

        var isCache: kotlin.Boolean
            @JvmName("getIsCache")
            get() = _builder.getIsCache()
            @JvmName("setIsCache")
            set(value) {
                _builder.setIsCache(value)
            }
        fun clearIsCache() {
            _builder.clearIsCache()
        }

        var ifContinue: kotlin.Boolean
            @JvmName("getIfContinue")
            get() = _builder.getIfContinue()
            @JvmName("setIfContinue")
            set(value) {
                _builder.setIfContinue(value)
            }
        fun clearIfContinue() {
            _builder.clearIfContinue()
        }

        var isPlayBar: kotlin.Boolean
            @JvmName("getIsPlayBar")
            get() = _builder.getIsPlayBar()
            @JvmName("setIsPlayBar")
            set(value) {
                _builder.setIsPlayBar(value)
            }
        fun clearIsPlayBar() {
            _builder.clearIsPlayBar()
        }
    }
}
/**
 * Leaves the receiver unchanged and returns a new message. For example, msg.copy { isTrial = true
 * } keeps msg's playingId and episodeDuration, with only isTrial differing.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.ralrero.podcast.proto.PlayInfo.copy(block: com.ralrero.podcast.proto.PlayInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.PlayInfo =
    com.ralrero.podcast.proto.PlayInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Constructs a [com.ralrero.podcast.proto.PlayInfo] using the [com.ralrero.podcast.proto.PlayInfoKt] dsl
 * constructor.
 */
@kotlin.jvm.JvmSynthetic
inline fun playInfo(block: com.ralrero.podcast.proto.PlayInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.PlayInfo =
  com.ralrero.podcast.proto.PlayInfoKt.Dsl._create(com.ralrero.podcast.proto.PlayInfo.newBuilder()).apply { block() }._build()
