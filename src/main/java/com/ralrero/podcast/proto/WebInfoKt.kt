/*
 * Builds WebInfo messages through a Kotlin DSL over WebInfo.Builder. webInfo starts from an empty
 * builder and copy starts from toBuilder() of an existing message. The caller's block then sets
 * fields on a Dsl that forwards each read and write to that builder, and _build is called once at
 * the end. All fields are plain scalar values: Strings plus one Int.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

@com.google.protobuf.kotlin.ProtoDslMarker
object WebInfoKt {
    @kotlin.OptIn
    (com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    /**
     * The private constructor and the PublishedApi _create mean that a Dsl only exists inside the
     * inline webInfo and copy functions, each of which owns its builder.
     */
    class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.WebInfo.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.WebInfo.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.WebInfo = _builder.build()

        var label: kotlin.String
            @JvmName("getLabel")
            get() = _builder.getLabel()
            @JvmName("setLabel")
            set(value) {
                _builder.setLabel(value)
            }
        fun clearLabel() {
            _builder.clearLabel()
        }

        // Returns the empty string until assigned, and again after clearId.
        var id: kotlin.String
            @JvmName("getId")
            get() = _builder.getId()
            @JvmName("setId")
            set(value) {
                _builder.setId(value)
            }
        fun clearId() {
            _builder.clearId()
        }

        var host: kotlin.String
            @JvmName("getHost")
            get() = _builder.getHost()
            @JvmName("setHost")
            set(value) {
                _builder.setHost(value)
            }
        fun clearHost() {
            _builder.clearHost()
        }

        var pageName: kotlin.String
            @JvmName("getPageName")
            get() = _builder.getPageName()
            @JvmName("setPageName")
            set(value) {
                _builder.setPageName(value)
            }
        fun clearPageName() {
            _builder.clearPageName()
        }

        var campaign: kotlin.String
            @JvmName("getCampaign")
            get() = _builder.getCampaign()
            @JvmName("setCampaign")
            set(value) {
                _builder.setCampaign(value)
            }
        fun clearCampaign() {
            _builder.clearCampaign()
        }

        var source: kotlin.String
            @JvmName("getSource")
            get() = _builder.getSource()
            @JvmName("setSource")
            set(value) {
                _builder.setSource(value)
            }
        fun clearSource() {
            _builder.clearSource()
        }

        var action: kotlin.String
            @JvmName("getAction")
            get() = _builder.getAction()
            @JvmName("setAction")
            set(value) {
                _builder.setAction(value)
            }
        fun clearAction() {
            _builder.clearAction()
        }

        // The only numeric field in this message, it reads 0 when unset, so a depth of 0 looks the
        // same as a depth never recorded.
        var shareDepth: kotlin.Int
            @JvmName("getShareDepth")
            get() = _builder.getShareDepth()
            @JvmName("setShareDepth")
            set(value) {
                _builder.setShareDepth(value)
            }
        // Resets the depth to 0.
        fun clearShareDepth() {
            _builder.clearShareDepth()
        }

        var shareDistinctId: kotlin.String
            @JvmName("getShareDistinctId")
            get() = _builder.getShareDistinctId()
            @JvmName("setShareDistinctId")
            set(value) {
                _builder.setShareDistinctId(value)
            }
        fun clearShareDistinctId() {
            _builder.clearShareDistinctId()
        }
    }
}
/**
 * Returns a new message and leaves the receiver unchanged. For example, info.copy { action = "x" }
 * keeps every other field of info and changes only action.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.ralrero.podcast.proto.WebInfo.copy(block: com.ralrero.podcast.proto.WebInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.WebInfo =
    com.ralrero.podcast.proto.WebInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Constructs a [com.ralrero.podcast.proto.WebInfo] using the [com.ralrero.podcast.proto.WebInfoKt] dsl
 * constructor.
 */
@kotlin.jvm.JvmSynthetic
inline fun webInfo(block: com.ralrero.podcast.proto.WebInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.WebInfo =
  com.ralrero.podcast.proto.WebInfoKt.Dsl._create(com.ralrero.podcast.proto.WebInfo.newBuilder()).apply { block() }._build()
