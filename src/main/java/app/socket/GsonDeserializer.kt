/*
 * Parses the first socket event argument, which must be a JSON string, into the requested class
 * with Gson, logging the raw text first.
 */
package app.socket

import com.google.gson.Gson
import kotlin.reflect.KClass

class GsonDeserializer(private val gson: Gson = Gson()) : JsonDeserializer {

    override fun <T : Any> deserialize(os: Array<out Any?>?, type: KClass<T>): T {
        // A null array, an empty array or a non-string first element all end in this exception.
        val json = os?.firstOrNull() as? String
                ?: throw IllegalArgumentException("invalid json raw data")
        SocketLogger.debug("raw json => $json")
        return gson.fromJson(json, type.java)
    }

}
