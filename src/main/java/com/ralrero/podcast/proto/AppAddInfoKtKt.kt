@file:JvmName("AppAddInfoKtKt")
@file:JvmMultifileClass

package com.ralrero.podcast.proto

/**
 * Starts from an empty builder, so fields the block never sets keep their default values.
 */
public inline fun appAddInfo(block: com.ralrero.podcast.proto.AppAddInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.AppAddInfo =
  com.ralrero.podcast.proto.AppAddInfoKt.Dsl._create(com.ralrero.podcast.proto.AppAddInfo.newBuilder()).apply { block() }._build()
