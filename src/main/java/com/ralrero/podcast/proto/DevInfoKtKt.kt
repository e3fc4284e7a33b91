package com.ralrero.podcast.proto

/**
 * Only the builder from toBuilder is edited, so the receiver DevInfo stays unchanged.
 */
public inline fun com.ralrero.podcast.proto.DevInfo.copy(block: com.ralrero.podcast.proto.DevInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.DevInfo =
  com.ralrero.podcast.proto.DevInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun devInfo(block: com.ralrero.podcast.proto.DevInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.DevInfo =
  com.ralrero.podcast.proto.DevInfoKt.Dsl._create(com.ralrero.podcast.proto.DevInfo.newBuilder()).apply { block() }._build()
