@file:JvmName("ContentAddInfoKtKt")
@file:JvmMultifileClass

package com.ralrero.podcast.proto

/**
 * Starts from an empty builder, so fields the block never sets keep their default values.
 */
public inline fun contentAddInfo(block: com.ralrero.podcast.proto.ContentAddInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.ContentAddInfo =
  com.ralrero.podcast.proto.ContentAddInfoKt.Dsl._create(com.ralrero.podcast.proto.ContentAddInfo.newBuilder()).apply { block() }._build()
