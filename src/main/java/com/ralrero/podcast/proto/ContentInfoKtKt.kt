@file:JvmName("ContentInfoKtKt")
@file:JvmMultifileClass

package com.ralrero.podcast.proto

/**
 * Starts from an empty builder, so the map begins empty and unset fields keep their defaults.
 */
public inline fun contentInfo(block: com.ralrero.podcast.proto.ContentInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.ContentInfo =
  com.ralrero.podcast.proto.ContentInfoKt.Dsl._create(com.ralrero.podcast.proto.ContentInfo.newBuilder()).apply { block() }._build()
