package com.ralrero.podcast.proto

/**
 * Constructs a [com.ralrero.podcast.proto.PlayInfo] using the [com.ralrero.podcast.proto.PlayInfoKt] dsl
 * constructor.
 */
@kotlin.jvm.JvmSynthetic
inline fun playInfo(block: com.ralrero.podcast.proto.PlayInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.PlayInfo =
  com.ralrero.podcast.proto.PlayInfoKt.Dsl._create(com.ralrero.podcast.proto.PlayInfo.newBuilder()).apply { block() }._build()
