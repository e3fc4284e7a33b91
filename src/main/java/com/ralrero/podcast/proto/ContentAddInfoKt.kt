/*
 * Provides a builder-backed Kotlin DSL for ContentAddInfo messages. contentAddInfo wraps a new
 * builder and copy wraps toBuilder of an existing message. Both run the block on the Dsl and then
 * build. Each property reads and writes the shared builder directly, and each clear call resets
 * one field there.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

@file:JvmName("ContentAddInfoKtKt")
@file:JvmMultifileClass

package com.ralrero.podcast.proto

public object ContentAddInfoKt {
  /**
   * The constructor is private, so a Dsl is only made through _create, which the public inline
   * builders below call.
   */
  public class Dsl private constructor(
    private val _builder: com.ralrero.podcast.proto.ContentAddInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.podcast.proto.ContentAddInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * _build is internal but marked PublishedApi, so the public inline functions can call it after
     * they are inlined into callers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.podcast.proto.ContentAddInfo = _builder.build()

    public var input: kotlin.String
      @JvmName("getInput")
      get() = _builder.input
      @JvmName("setInput")
      set(value) {
        _builder.input = value
      }
    public fun clearInput() {
      _builder.clearInput()
    }

    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.type
      @JvmName("setType")
      set(value) {
        _builder.type = value
      }
    public fun clearType() {
      _builder.clearType()
    }

    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.id
      @JvmName("setId")
      set(value) {
        _builder.id = value
      }
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * amount is the only Int field here; the others are Strings.
     */
    public var amount: kotlin.Int
      @JvmName("getAmount")
      get() = _builder.amount
      @JvmName("setAmount")
      set(value) {
        _builder.amount = value
      }
    public fun clearAmount() {
      _builder.clearAmount()
    }

    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.title
      @JvmName("setTitle")
      set(value) {
        _builder.title = value
      }
    public fun clearTitle() {
      _builder.clearTitle()
    }

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.content
      @JvmName("setContent")
      set(value) {
        _builder.content = value
      }
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
/**
 * The block edits a builder made from this message, so the receiver is left as it was and a new
 * message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.ralrero.podcast.proto.ContentAddInfo.copy(block: com.ralrero.podcast.proto.ContentAddInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.ContentAddInfo =
  com.ralrero.podcast.proto.ContentAddInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Starts from an empty builder, so any field the block never touches keeps its default.
 */
public inline fun contentAddInfo(block: com.ralrero.podcast.proto.ContentAddInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.ContentAddInfo =
  com.ralrero.podcast.proto.ContentAddInfoKt.Dsl._create(com.ralrero.podcast.proto.ContentAddInfo.newBuilder()).apply { block() }._build()
