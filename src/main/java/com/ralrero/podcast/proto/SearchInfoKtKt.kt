package com.ralrero.podcast.proto

/**
 * Constructs a [com.ralrero.podcast.proto.SearchInfo] using the [com.ralrero.podcast.proto.SearchInfoKt] dsl
 * constructor.
 */
@kotlin.jvm.JvmSynthetic
inline fun searchInfo(block: com.ralrero.podcast.proto.SearchInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.SearchInfo =
  com.ralrero.podcast.proto.SearchInfoKt.Dsl._create(com.ralrero.podcast.proto.SearchInfo.newBuilder()).apply { block() }._build()
