/*
 * Provides JSON helpers over one Gson that turn parse failures into null. convert rebuilds an
 * object as another class by round-tripping it through JSON text.
 */
package io.belvinor.android.webview.json

import com.google.gson.Gson

object GsonUtils {
  private var customGson: Gson? = null
  private val defaultGson = Gson()

  /**
   * Null becomes an empty string. Surrounding whitespace and a leading byte-order mark are removed
   * before parsing.
   */
  private fun String?.trimBom() = this.orEmpty().trim().removePrefix("\uFEFF")

  @JvmStatic
  fun <T> fromJson(s: String?, clazz: Class<T>): T? {
    return try {
      gson().fromJson(s.trimBom(), clazz)
    } catch (e: Exception) {
      null
    }
  }

  @JvmStatic
  fun <T> convert(o: Any?, cls: Class<T>): T? {
    return fromJson(toJson(o), cls)
  }

  private fun gson(): Gson {
    return customGson ?: defaultGson
  }

  @JvmStatic
  fun toJson(o: Any?): String {
    return gson().toJson(o).trim()
  }
}
