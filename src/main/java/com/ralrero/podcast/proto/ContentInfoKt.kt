/*
 * Provides a builder-backed Kotlin DSL for ContentInfo messages. contentInfo wraps a new builder
 * and copy wraps toBuilder of an existing message. Each then runs the block on the Dsl and returns
 * the built message. Scalar properties and clear calls forward straight to the builder. The
 * readTrackInfo String-to-String map is read as a DslMap and changed through extension functions
 * on that DslMap, and each of those also writes to the same builder.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

@file:JvmName("ContentInfoKtKt")
@file:JvmMultifileClass

package com.ralrero.podcast.proto

import com.google.protobuf.kotlin.DslMap
import com.google.protobuf.kotlin.DslProxy

public object ContentInfoKt {
  /**
   * A Dsl can only be made through _create, and it holds the one builder that every member below
   * reads or writes.
   */
  public class Dsl private constructor(
    private val _builder: com.ralrero.podcast.proto.ContentInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.podcast.proto.ContentInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.podcast.proto.ContentInfo = _builder.build()

    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.id
      @JvmName("setId")
      set(value) {
        _builder.id = value
      }
    public fun clearId() {
      _builder.clearId()
    }

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.content
      @JvmName("setContent")
      set(value) {
        _builder.content = value
      }
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * type takes a ContentType enum value, unlike the String fields around it.
     */
    public var type: com.ralrero.podcast.proto.ContentType
      @JvmName("getType")
      get() = _builder.type
      @JvmName("setType")
      set(value) {
        _builder.type = value
      }
    public fun clearType() {
      _builder.clearType()
    }

    public var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.url
      @JvmName("setUrl")
      set(value) {
        _builder.url = value
      }
    public fun clearUrl() {
      _builder.clearUrl()
    }

    public var source: kotlin.String
      @JvmName("getSource")
      get() = _builder.source
      @JvmName("setSource")
      set(value) {
        _builder.source = value
      }
    public fun clearSource() {
      _builder.clearSource()
    }

    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.title
      @JvmName("setTitle")
      set(value) {
        _builder.title = value
      }
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class ReadTrackInfoProxy private constructor() : DslProxy()
     /**
      * Each read wraps the builder's current readTrackInfo map in a new DslMap. Changes go through
      * the extension functions below, which call the builder and not the wrapper.
      */
     public val readTrackInfo: DslMap<
        kotlin.String,
        kotlin.String,
        ReadTrackInfoProxy
        >
      @kotlin.jvm.JvmSynthetic
      @JvmName("getReadTrackInfoMap")
      get() = DslMap(
        _builder.getReadTrackInfoMap()
      )
    /**
     * These extensions use the DslMap only as a receiver and ignore its contents. The
     * ReadTrackInfoProxy type argument ties them to this field's map, and each one writes to
     * _builder.
     */
    @JvmName("putReadTrackInfo")
    public fun DslMap<
        kotlin.String,
        kotlin.String,
        ReadTrackInfoProxy
        >.put(key: kotlin.String, value: kotlin.String) {
       _builder.putReadTrackInfo(key, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("setReadTrackInfo")
    public operator fun DslMap<
        kotlin.String,
        kotlin.String,
        ReadTrackInfoProxy
        >.set(key: kotlin.String, value: kotlin.String) {
       // Index assignment, as in readTrackInfo[key] = value, delegates to put, so both forms end
       // in putReadTrackInfo.
       put(key, value)
    }
     @kotlin.jvm.JvmSynthetic
    @JvmName("removeReadTrackInfo")
    public fun DslMap<
        kotlin.String,
        kotlin.String,
        ReadTrackInfoProxy
        >.remove(key: kotlin.String) {
       _builder.removeReadTrackInfo(key)
    }
    @JvmName("putAllReadTrackInfo")
    public fun DslMap<
        kotlin.String,
        kotlin.String,
        ReadTrackInfoProxy
        >.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
       // Hands the whole map to the builder in one call instead of one put per entry.
       _builder.putAllReadTrackInfo(map)
    }
    @JvmName("clearReadTrackInfo")
    public fun DslMap<
        kotlin.String,
        kotlin.String,
        ReadTrackInfoProxy
        >.clear() {
       // Empties only the readTrackInfo map; the scalar fields keep their values.
       _builder.clearReadTrackInfo()
    }
  }
}
/**
 * Edits a builder made from this message, so the receiver is unchanged and the result is a new
 * message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.ralrero.podcast.proto.ContentInfo.copy(block: com.ralrero.podcast.proto.ContentInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.ContentInfo =
  com.ralrero.podcast.proto.ContentInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Starts from an empty builder, so readTrackInfo begins empty unless the block adds entries.
 */
public inline fun contentInfo(block: com.ralrero.podcast.proto.ContentInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.ContentInfo =
  com.ralrero.podcast.proto.ContentInfoKt.Dsl._create(com.ralrero.podcast.proto.ContentInfo.newBuilder()).apply { block() }._build()
