package com.ralrero.podcast.proto

/**
 * Only the builder from toBuilder is modified, so the receiver Event keeps its fields and a new
 * message is returned.
 */
public inline fun com.ralrero.podcast.proto.Event.copy(block: com.ralrero.podcast.proto.EventKt.Dsl.() -> Unit): com.ralrero.podcast.proto.Event =
  com.ralrero.podcast.proto.EventKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun event(block: com.ralrero.podcast.proto.EventKt.Dsl.() -> Unit): com.ralrero.podcast.proto.Event =
  com.ralrero.podcast.proto.EventKt.Dsl._create(com.ralrero.podcast.proto.Event.newBuilder()).apply { block() }._build()
