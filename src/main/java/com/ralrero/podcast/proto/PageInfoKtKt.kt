package com.ralrero.podcast.proto

public inline fun com.ralrero.podcast.proto.PageInfo.copy(block: com.ralrero.podcast.proto.PageInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.PageInfo =
  com.ralrero.podcast.proto.PageInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Starts from a fresh builder, so every field that block does not set keeps its default.
 */
public inline fun pageInfo(block: com.ralrero.podcast.proto.PageInfoKt.Dsl.() -> Unit): com.ralrero.podcast.proto.PageInfo =
  com.ralrero.podcast.proto.PageInfoKt.Dsl._create(com.ralrero.podcast.proto.PageInfo.newBuilder()).apply { block() }._build()
