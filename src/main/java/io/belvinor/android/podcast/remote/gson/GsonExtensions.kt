/*
 * Kotlin shortcuts for converting JSON to and from strings, bytes and objects through the shared
 * gsonHelper. Most decoding calls return null when the JSON text is malformed.
 */
package io.belvinor.android.podcast.remote.gson

import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Converts by writing the receiver to a JSON string and parsing that string as clazz, so only
 * fields Gson serialises carry over.
 */
fun <T> Any.convertObject(clazz: Class<T>): T? = toJsonString().fromJsonOrNull(clazz)

fun <T> String.fromJsonOrNull(clazz: Class<T>): T? {
    return try {
        gsonHelper.fromJson(this, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }
}

fun <T> String.fromJsonTypeOrNull(type: Type): T? {
    return try {
        gsonHelper.fromJsonType<T>(this, type)
    } catch (e: JsonSyntaxException) {
        null
    }
}

fun <T> ByteArray.fromJsonBytes(clazz: Class<T>): T? {
    return String(this).fromJsonOrNull(clazz)
}

inline fun <reified T> ByteArray.fromJsonBytes(): T? = fromJsonBytes(T::class.java)

fun Any.toJsonBytes() = toJsonString().toByteArray()

fun Any.toJsonString() = gsonHelper.toJson(this)

fun Any.toJsonStr() = toJsonString()

fun <T> Any.gsonCopy(clazz: Class<T>): T? = convertObject(clazz)

/**
 * RemoteGsonConfig.install sets this; calling any function here before that throws
 * UninitializedPropertyAccessException.
 */
lateinit var gsonHelper: GsonHelper
