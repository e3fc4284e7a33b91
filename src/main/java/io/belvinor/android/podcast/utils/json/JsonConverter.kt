/*
 * Contract for turning JSON text into a typed object and any object back into JSON.
 */
package io.belvinor.android.podcast.utils.json

interface JsonConverter {
    fun <T> fromJson(
        json: String,
        clazz: Class<T>
    ): T

    fun toJson(obj: Any): String
}
