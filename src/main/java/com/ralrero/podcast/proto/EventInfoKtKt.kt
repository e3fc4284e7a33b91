package com.ralrero.podcast.proto

/**
 * Only the builder from toBuilder is modified, so the original EventInfo stays unchanged and a new
 * message is returned.
 */
public inline fun com.ralrero.podcast.proto.EventInfo.copy(block: com.ralrero.podcast.proto.EventInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.EventInfo =
  com.ralrero.podcast.proto.EventInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun eventInfo(block: com.ralrero.podcast.proto.EventInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.EventInfo =
  com.ralrero.podcast.proto.EventInfoKt.Dsl._create(com.ralrero.podcast.proto.EventInfo.newBuilder()).apply { block() }._build()
