/*
 * Provides a builder-backed Kotlin DSL for AppAddInfo messages. appAddInfo wraps a new builder and
 * copy wraps toBuilder of an existing message. Both run the block on the Dsl and then build. Every
 * property and clear call goes straight to that one builder, so the built message holds whatever
 * the block left there.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

@file:JvmName("AppAddInfoKtKt")
@file:JvmMultifileClass

package com.ralrero.podcast.proto

public object AppAddInfoKt {
  public class Dsl private constructor(
    private val _builder: com.ralrero.podcast.proto.AppAddInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.podcast.proto.AppAddInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.podcast.proto.AppAddInfo = _builder.build()

    public var isPurchased: kotlin.Boolean
      @JvmName("getIsPurchased")
      get() = _builder.isPurchased
      @JvmName("setIsPurchased")
      set(value) {
        _builder.isPurchased = value
      }
    /**
     * Resets isPurchased on the builder to the field's default, not to any earlier value.
     */
    public fun clearIsPurchased() {
      _builder.clearIsPurchased()
    }

    public var utmSource: kotlin.String
      @JvmName("getUtmSource")
      get() = _builder.utmSource
      @JvmName("setUtmSource")
      set(value) {
        _builder.utmSource = value
      }
    public fun clearUtmSource() {
      _builder.clearUtmSource()
    }
  }
}
/**
 * The block edits a builder made from this message, so the receiver itself is not changed and a
 * new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.ralrero.podcast.proto.AppAddInfo.copy(block: com.ralrero.podcast.proto.AppAddInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.AppAddInfo =
  com.ralrero.podcast.proto.AppAddInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Fields the block never sets keep their defaults from the new builder.
 */
public inline fun appAddInfo(block: com.ralrero.podcast.proto.AppAddInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.AppAddInfo =
  com.ralrero.podcast.proto.AppAddInfoKt.Dsl._create(com.ralrero.podcast.proto.AppAddInfo.newBuilder()).apply { block() }._build()
