/*
 * Builds SearchInfo messages through a Kotlin DSL over SearchInfo.Builder, using the same flow as
 * the other message DSLs: create or toBuilder, then run the block, then build once. Besides scalar
 * String and Boolean properties, it exposes two String-to-String maps, typeCount and detail. Reads
 * go through a read-only DslMap wrapper around the builder's map. Writes go through extension
 * functions on that wrapper type, which call the matching builder methods. Each map's DslMap
 * carries its own proxy type parameter, so an extension such as put resolves to the correct
 * builder map even though both maps share the same key and value types.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.ralrero.podcast.proto

@com.google.protobuf.kotlin.ProtoDslMarker
object SearchInfoKt {
    @kotlin.OptIn
    (com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    /**
     * Each instance wraps one SearchInfo.Builder, supplied by searchInfo or copy, and every
     * property and map operation below mutates that builder.
     */
    class Dsl private constructor(
        private val _builder: com.ralrero.podcast.proto.SearchInfo.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.ralrero.podcast.proto.SearchInfo.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.ralrero.podcast.proto.SearchInfo = _builder.build()

        var query: kotlin.String
            @JvmName("getQuery")
            get() = _builder.getQuery()
            @JvmName("setQuery")
            set(value) {
                _builder.setQuery(value)
            }
        fun clearQuery() {
            _builder.clearQuery()
        }

        // Returns false until set, and returns to false after clearSuccess.
        var success: kotlin.Boolean
            @JvmName("getSuccess")
            get() = _builder.getSuccess()
            @JvmName("setSuccess")
            set(value) {
                _builder.setSuccess(value)
            }
        fun clearSuccess() {
            _builder.clearSuccess()
        }

        var type: kotlin.String
            @JvmName("getType")
            get() = _builder.getType()
            @JvmName("setType")
            set(value) {
                _builder.setType(value)
            }
        fun clearType() {
            _builder.clearType()
        }

        var result: kotlin.String
            @JvmName("getResult")
            get() = _builder.getResult()
            @JvmName("setResult")
            set(value) {
                _builder.setResult(value)
            }
        fun clearResult() {
            _builder.clearResult()
        }

         // Each read wraps the builder's current map in a new DslMap; that view cannot be modified
         // itself, so changes must go through the put, set, remove and clear extensions declared
         // below.
         val typeCount: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.TypeCountProxy>
            @kotlin.jvm.JvmName("getTypeCountMap")
            get() = com.google.protobuf.kotlin.DslMap(
                _builder.getTypeCountMap()
            )
        // If the key is already present, its value is replaced, so typeCount.put("a", "1")
        // followed by put("a", "2") leaves one entry, "a" to "2".
        @kotlin.jvm.JvmName("putTypeCount")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.TypeCountProxy>.put(key: kotlin.String, value: kotlin.String) {
            _builder.putTypeCount(key, value)
        }
        // Adds each entry of the map in turn; a key already present takes the incoming value, and
        // keys not in the argument are kept.
        @kotlin.jvm.JvmName("putAllTypeCount")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.TypeCountProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
            _builder.putAllTypeCount(map)
        }
        // Lets a block write typeCount["a"] = "1"; this goes through the put extension above, so
        // it behaves exactly like put.
        @kotlin.jvm.JvmName("setTypeCount")
        operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.TypeCountProxy>.set(key: kotlin.String, value: kotlin.String) {
            put(key, value)
        }
        // Removing a key that is not present leaves the map unchanged.
        @kotlin.jvm.JvmName("removeTypeCount")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.TypeCountProxy>.remove(key: kotlin.String) {
            _builder.removeTypeCount(key)
        }
        // The JvmName values give each map's operations a distinct JVM method name, because the
        // typeCount and detail extensions erase to the same DslMap signature and would otherwise
        // clash.
        @kotlin.jvm.JvmName("clearTypeCount")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.TypeCountProxy>.clear() {
            _builder.clearTypeCount()
        }


         // The detail map works just like typeCount, but is typed with DetailProxy so that its
         // extensions call the detail builder methods instead.
         val detail: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.DetailProxy>
            @kotlin.jvm.JvmName("getDetailMap")
            get() = com.google.protobuf.kotlin.DslMap(
                _builder.getDetailMap()
            )
        @kotlin.jvm.JvmName("putDetail")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.DetailProxy>.put(key: kotlin.String, value: kotlin.String) {
            _builder.putDetail(key, value)
        }
        @kotlin.jvm.JvmName("putAllDetail")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.DetailProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
            _builder.putAllDetail(map)
        }
        @kotlin.jvm.JvmName("setDetail")
        operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.DetailProxy>.set(key: kotlin.String, value: kotlin.String) {
            put(key, value)
        }
        @kotlin.jvm.JvmName("removeDetail")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.DetailProxy>.remove(key: kotlin.String) {
            _builder.removeDetail(key)
        }
        @kotlin.jvm.JvmName("clearDetail")
        fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, SearchInfoKt.Dsl.DetailProxy>.clear() {
            _builder.clearDetail()
        }

        var suggestion: kotlin.String
            @JvmName("getSuggestion")
            get() = _builder.getSuggestion()
            @JvmName("setSuggestion")
            set(value) {
                _builder.setSuggestion(value)
            }
        fun clearSuggestion() {
            _builder.clearSuggestion()
        }

        var url: kotlin.String
            @JvmName("getUrl")
            get() = _builder.getUrl()
            @JvmName("setUrl")
            set(value) {
                _builder.setUrl(value)
            }
        fun clearUrl() {
            _builder.clearUrl()
        }
        @kotlin.OptIn
        (com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        // These classes are never created, because of the private constructors; they serve only as
        // type tags that tell the two DslMap types apart.
        class TypeCountProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        @kotlin.OptIn
        (com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class DetailProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
/**
 * Returns a new message and leaves the receiver unchanged. Map entries from the original carry
 * over, so a put in the block adds to them or overwrites them instead of starting from an empty
 * map.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.ralrero.podcast.proto.SearchInfo.copy(block: com.ralrero.podcast.proto.SearchInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.SearchInfo =
    com.ralrero.podcast.proto.SearchInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Constructs a [com.ralrero.podcast.proto.SearchInfo] using the [com.ralrero.podcast.proto.SearchInfoKt] dsl
 * constructor.
 */
@kotlin.jvm.JvmSynthetic
inline fun searchInfo(block: com.ralrero.podcast.proto.SearchInfoKt.Dsl.() -> kotlin.Unit): com.ralrero.podcast.proto.SearchInfo =
  com.ralrero.podcast.proto.SearchInfoKt.Dsl._create(com.ralrero.podcast.proto.SearchInfo.newBuilder()).apply { block() }._build()
