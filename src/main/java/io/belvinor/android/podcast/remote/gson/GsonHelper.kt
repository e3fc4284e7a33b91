/*
 * Wraps one configured Gson instance. Strings passed to fromJson are cleaned first; fromJsonType
 * passes its string to Gson unchanged.
 */
package io.belvinor.android.podcast.remote.gson

import com.google.gson.Gson
import java.lang.reflect.Type

internal const val BOM = "\uFEFF"

class GsonHelper(private val gson: Gson) {

    /**
     * A null string becomes "", surrounding whitespace is trimmed, and then a leading byte-order
     * mark is removed.
     */
    private fun String?.stripBom() = this.orEmpty().trim().removePrefix(BOM)

    fun <T> fromJson(json: String?, clazz: Class<T>): T {
        return gson.fromJson<T>(
                json.stripBom(),
                clazz
        )
    }

    fun <T> fromJsonType(json: String?, type: Type): T {
        return gson.fromJson(json, type)
    }

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }

    companion object
}
