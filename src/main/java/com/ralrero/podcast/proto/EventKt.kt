/*
 * Builds and edits Event messages through the same block syntax: event starts from an empty
 * builder, copy from an existing Event, and the block's assignments go one by one to that builder
 * before it is built. Nested messages such as eventInfo, pageInfo or devInfo can be built with
 * their own block functions and assigned whole, while the strings, the double and the abtestInfo
 * string map are set directly. ProtoDslMarker stops an inner block from reaching the outer Dsl's
 * members without a labelled this.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

@com.google.protobuf.kotlin.ProtoDslMarker
public object EventKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.Event.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.Event.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.Event = _builder.build()

        /**
         * Assigning replaces the whole nested EventInfo; to change one of its fields, assign a new
         * one, for example eventInfo = eventInfo.copy { event = "x" } inside the block.
         */
        public var eventInfo: com.ralrero.podcast.proto.EventInfo
            @JvmName("getEventInfo")
            get() = _builder.getEventInfo()
            @JvmName("setEventInfo")
            set(value) {
              _builder.setEventInfo(value)
            }
        /**
         * Clearing unsets the field, so hasEventInfo turns false and the getter falls back to a
         * default instance.
         */
        public fun clearEventInfo() {
          _builder.clearEventInfo()
        }
        /**
         * @return Whether the eventInfo field is set.
         */
        public fun hasEventInfo(): kotlin.Boolean {
          return _builder.hasEventInfo()
        }

        /**
         * A double with no has method: an unset duration reads 0.0 and cannot be told apart from
         * one set to 0.0.
         */
        public var eventDuration: kotlin.Double
            @JvmName("getEventDuration")
            get() = _builder.getEventDuration()
            @JvmName("setEventDuration")
            set(value) {
              _builder.setEventDuration(value)
            }
        public fun clearEventDuration() {
          _builder.clearEventDuration()
        }

        /**
         * Single string here, separate from the abtestInfo map further down; the two are set and
         * cleared independently.
         */
        public var extraAbtestInfo: kotlin.String
            @JvmName("getExtraAbtestInfo")
            get() = _builder.getExtraAbtestInfo()
            @JvmName("setExtraAbtestInfo")
            set(value) {
              _builder.setExtraAbtestInfo(value)
            }
        public fun clearExtraAbtestInfo() {
          _builder.clearExtraAbtestInfo()
        }

        /**
         * Like the other message fields, the getter never returns null: when unset it gives a
         * default instance, so check hasAppAddInfo before trusting its contents.
         */
        public var appAddInfo: com.ralrero.podcast.proto.AppAddInfo
            @JvmName("getAppAddInfo")
            get() = _builder.getAppAddInfo()
            @JvmName("setAppAddInfo")
            set(value) {
              _builder.setAppAddInfo(value)
            }
        public fun clearAppAddInfo() {
          _builder.clearAppAddInfo()
        }
        /**
         * @return Whether the appAddInfo field is set.
         */
        public fun hasAppAddInfo(): kotlin.Boolean {
          return _builder.hasAppAddInfo()
        }

        public var pageInfo: com.ralrero.podcast.proto.PageInfo
            @JvmName("getPageInfo")
            get() = _builder.getPageInfo()
            @JvmName("setPageInfo")
            set(value) {
              _builder.setPageInfo(value)
            }
        public fun clearPageInfo() {
          _builder.clearPageInfo()
        }
        /**
         * @return Whether the pageInfo field is set.
         */
        public fun hasPageInfo(): kotlin.Boolean {
          return _builder.hasPageInfo()
        }

        public var contentAddInfo: com.ralrero.podcast.proto.ContentAddInfo
            @JvmName("getContentAddInfo")
            get() = _builder.getContentAddInfo()
            @JvmName("setContentAddInfo")
            set(value) {
              _builder.setContentAddInfo(value)
            }
        public fun clearContentAddInfo() {
          _builder.clearContentAddInfo()
        }
        /**
         * @return Whether the contentAddInfo field is set.
         */
        public fun hasContentAddInfo(): kotlin.Boolean {
          return _builder.hasContentAddInfo()
        }

        public var playInfo: com.ralrero.podcast.proto.PlayInfo
            @JvmName("getPlayInfo")
            get() = _builder.getPlayInfo()
            @JvmName("setPlayInfo")
            set(value) {
              _builder.setPlayInfo(value)
            }
        public fun clearPlayInfo() {
          _builder.clearPlayInfo()
        }
        /**
         * @return Whether the playInfo field is set.
         */
        public fun hasPlayInfo(): kotlin.Boolean {
          return _builder.hasPlayInfo()
        }

        public var webInfo: com.ralrero.podcast.proto.WebInfo
            @JvmName("getWebInfo")
            get() = _builder.getWebInfo()
            @JvmName("setWebInfo")
            set(value) {
              _builder.setWebInfo(value)
            }
        public fun clearWebInfo() {
          _builder.clearWebInfo()
        }
        /**
         * @return Whether the webInfo field is set.
         */
        public fun hasWebInfo(): kotlin.Boolean {
          return _builder.hasWebInfo()
        }

        /**
         * buildCode and platform are plain strings that read as empty until set.
         */
        public var buildCode: kotlin.String
            @JvmName("getBuildCode")
            get() = _builder.getBuildCode()
            @JvmName("setBuildCode")
            set(value) {
              _builder.setBuildCode(value)
            }
        public fun clearBuildCode() {
          _builder.clearBuildCode()
        }

        public var platform: kotlin.String
            @JvmName("getPlatform")
            get() = _builder.getPlatform()
            @JvmName("setPlatform")
            set(value) {
              _builder.setPlatform(value)
            }
        public fun clearPlatform() {
          _builder.clearPlatform()
        }

        public var searchInfo: com.ralrero.podcast.proto.SearchInfo
            @JvmName("getSearchInfo")
            get() = _builder.getSearchInfo()
            @JvmName("setSearchInfo")
            set(value) {
              _builder.setSearchInfo(value)
            }
        public fun clearSearchInfo() {
          _builder.clearSearchInfo()
        }
        /**
         * @return Whether the searchInfo field is set.
         */
        public fun hasSearchInfo(): kotlin.Boolean {
          return _builder.hasSearchInfo()
        }

        public var contentInfo: com.ralrero.podcast.proto.ContentInfo
            @JvmName("getContentInfo")
            get() = _builder.getContentInfo()
            @JvmName("setContentInfo")
            set(value) {
              _builder.setContentInfo(value)
            }
        public fun clearContentInfo() {
          _builder.clearContentInfo()
        }
        /**
         * @return Whether the contentInfo field is set.
         */
        public fun hasContentInfo(): kotlin.Boolean {
          return _builder.hasContentInfo()
        }

        /**
         * Takes a whole DevInfo, which devInfo { } or DevInfo.copy { } from DevInfoKt can build.
         */
        public var devInfo: com.ralrero.podcast.proto.DevInfo
            @JvmName("getDevInfo")
            get() = _builder.getDevInfo()
            @JvmName("setDevInfo")
            set(value) {
              _builder.setDevInfo(value)
            }
        public fun clearDevInfo() {
          _builder.clearDevInfo()
        }
        /**
         * @return Whether the devInfo field is set.
         */
        public fun hasDevInfo(): kotlin.Boolean {
          return _builder.hasDevInfo()
        }

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class AbtestInfoProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
         /**
          * Each read wraps the builder's current map in a new DslMap; writes go through the
          * extensions below. Example: abtestInfo["a"] = "1" then abtestInfo.remove("a") leaves the
          * map empty, and putAll adds every entry of its argument, replacing values for keys
          * already present.
          */
         public val abtestInfo: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
          @kotlin.jvm.JvmSynthetic
          @JvmName("getAbtestInfoMap")
          get() = com.google.protobuf.kotlin.DslMap(
            _builder.getAbtestInfoMap()
          )
        /**
         * JvmName gives each extension its own JVM name, since they all receive a DslMap of the
         * same erased type; the AbtestInfoProxy type argument makes them apply only to this map.
         */
        @JvmName("putAbtestInfo")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
          .put(key: kotlin.String, value: kotlin.String) {
             _builder.putAbtestInfo(key, value)
           }
        /**
         * Operator form of put, so a block can write abtestInfo[key] = value; JvmSynthetic hides
         * it from Java.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.Suppress("NOTHING_TO_INLINE")
        @JvmName("setAbtestInfo")
        public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
          .set(key: kotlin.String, value: kotlin.String) {
             put(key, value)
           }
        @JvmName("removeAbtestInfo")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
          .remove(key: kotlin.String) {
             _builder.removeAbtestInfo(key)
           }
        @JvmName("putAllAbtestInfo")
         public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
           .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
            _builder.putAllAbtestInfo(map)
          }
        /**
         * Removes every entry in the builder's map; other fields are left as they are.
         */
        @JvmName("clearAbtestInfo")
         public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
           .clear() {
            _builder.clearAbtestInfo()
          }
    }
}

/**
 * Copies through toBuilder, so the block edits a builder seeded with this Event's fields,
 * including its map entries, and the receiver stays unchanged.
 */
public inline fun com.ralrero.podcast.proto.Event.copy(block: com.ralrero.podcast.proto.EventKt.Dsl.() -> Unit): com.ralrero.podcast.proto.Event =
  com.ralrero.podcast.proto.EventKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Example: event { platform = "web"; eventDuration = 2.5 } gives an Event with those two fields
 * set and every other field at its default.
 */
public inline fun event(block: com.ralrero.podcast.proto.EventKt.Dsl.() -> Unit): com.ralrero.podcast.proto.Event =
  com.ralrero.podcast.proto.EventKt.Dsl._create(com.ralrero.podcast.proto.Event.newBuilder()).apply { block() }._build()
