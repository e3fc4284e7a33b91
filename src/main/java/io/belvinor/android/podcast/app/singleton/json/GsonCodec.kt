package io.belvinor.android.podcast.app.singleton.json

import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.utils.json.JsonConverter

/**
 * Bridges the Gson helpers to JsonConverter. fromJson is nullable, so callers must handle a null
 * result.
 */
object GsonCodec : JsonConverter {

    override fun <T> fromJson(value: String, clazz: Class<T>): T? = fromJsonOrNull(value, clazz)

    override fun toJson(any: Any): String = toJsonString(any)
}
