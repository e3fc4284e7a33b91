package io.belvinor.android.webview.json

import com.google.gson.Gson

object GsonUtils {
  private var customGson: Gson? = null
  private val defaultGson = Gson()

  private fun String?.trimBom() = this.orEmpty().trim().removePrefix("\uFEFF")

  @JvmStatic
  fun <T> fromJson2(s: String?, clazz: Class<T>): T? {
    return try {
      gson2().fromJson(s.trimBom(), clazz)
    } catch (e: Exception) {
      null
    }
  }

  @JvmStatic
  fun <T> convert(o: Any?, cls: Class<T>): T? {
    return fromJson2(toJson2(o), cls)
  }

  private fun gson2(): Gson {
    return customGson ?: defaultGson
  }

  @JvmStatic
  fun toJson2(o: Any?): String {
    return gson2().toJson(o).trim()
  }
}
