/*
 * Room converter that stores a List<String> column as JSON text through
 * DatabaseConfig.jsonConverter, with null passing through as null in both directions.
 */
package io.belvinor.android.podcast.database.config.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.belvinor.android.podcast.database.config.DatabaseConfig

internal class StringListConverter {
    @TypeConverter
    fun fromJson(json: String?): List<String>? {
        return json?.let {
            // The anonymous TypeToken keeps the generic List<String> type, which a plain class
            // literal would erase.
            DatabaseConfig.jsonConverter.fromJson<List<String>>(
                it,
                object : TypeToken<List<String>>() {}.type
            )
        }
    }

    @TypeConverter
    fun toJson(list: List<String>?): String? {
        return list?.let {
            DatabaseConfig.jsonConverter.toJson(list)
        }
    }
}
