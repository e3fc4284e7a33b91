/*
 * Base Room converter for one fixed type: subclasses pass that type's reflect Type, and both
 * directions delegate to DatabaseConfig.jsonConverter, so configure must run first.
 */
package io.belvinor.android.podcast.database.config.converter

import androidx.room.TypeConverter
import io.belvinor.android.podcast.database.config.DatabaseConfig
import java.lang.reflect.Type

internal abstract class TypedJsonConverter<T>(private val type: Type) {

    @TypeConverter
    fun fromJson(json: String?): T {
        return DatabaseConfig.jsonConverter.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(o: T): String {
        return DatabaseConfig.jsonConverter.toJson(o)
    }
}
