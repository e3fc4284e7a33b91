package com.ralrero.podcast.proto

/**
 * Constructs a [com.ralrero.podcast.proto.WebInfo] using the [com.ralrero.podcast.proto.WebInfoKt] dsl
 * constructor.
 */
@kotlin.jvm.JvmSynthetic
inline fun webInfo(block: com.ralrero.podcast.proto.WebInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.WebInfo =
  com.ralrero.podcast.proto.WebInfoKt.Dsl._create(com.ralrero.podcast.proto.WebInfo.newBuilder()).apply { block() }._build()
