/*
 * Copies a map into a JSONObject, skipping any entry whose put throws.
 */
package io.belvinor.android.tracking

import org.json.JSONObject

fun Map<String, Any?>.toJsonObject(): JSONObject = JSONObject().apply {
    for ((key, value) in this@toJsonObject) {
        runCatching {
            put(key, value)
        }
    }
}
