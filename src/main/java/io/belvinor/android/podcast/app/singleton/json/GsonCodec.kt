package io.belvinor.android.podcast.app.singleton.json

import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.utils.json.JsonConverter

/**
 * Bridges the Gson helpers to JsonConverter. fromJson gives null for unreadable json, so callers must handle a null
 * result.
 */
object GsonCodec : JsonConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <T> fromJson(value: String, clazz: Class<T>): T = value.fromJsonOrNull(clazz) as T

    override fun toJson(any: Any): String = any.toJsonString()
}
