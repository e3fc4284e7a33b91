/*
 * JSON serializer supplied through DatabaseConfig.configure and used by Room converters.
 */
package io.belvinor.android.podcast.database.converter

import java.lang.reflect.Type

interface JsonConverter {

    fun <T> toJson(src: T): String

    fun <T> fromJson(json: String?, type: Type): T
}
