/*
 * Implements Persistence on a private SharedPreferences file. String, Boolean, Int, Long and Float
 * are kept as native entries, and every other type is kept as a JSON string from the injected
 * converter. A single editor serves all writes, and each write is committed synchronously before
 * put or remove returns. Reads for both get and getWithDefault dispatch on the requested class in
 * readValue.
 */
package io.belvinor.android.podcast.utils.preference

import android.content.Context
import android.content.SharedPreferences
import io.belvinor.android.podcast.utils.json.JsonConverter

class SharedPrefsPersistence constructor(context: Context, private val gson: JsonConverter) : Persistence {
  private val prefs: SharedPreferences = context.getSharedPreferences("utils_podcast", Context.MODE_PRIVATE)
  /**
   * Created once and reused for every put and remove, each of which commits at once.
   */
  private val editor: SharedPreferences.Editor = prefs.edit()

  // Primitive types and strings are read directly; any other type is stored as JSON.
  private fun <T> readValue(key: String, clazz: Class<T>, value: T?): T? {
    var mValue: Any? = value
    if (clazz == String::class.java || clazz == String::class.java) {
      mValue = prefs.getString(key, mValue as? String)
    } else if (clazz == Boolean::class.java || clazz == Boolean::class.javaObjectType) {
      // A missing key yields the given default, or false, 0, 0L or 0f when the default is null, as
      // it is from get. So get never returns null for these four types.
      mValue = prefs.getBoolean(key, (mValue as? Boolean) ?: false)
    } else if (clazz == Int::class.java || clazz == Int::class.javaObjectType) {
      mValue = prefs.getInt(key, (mValue as? Int) ?: 0)
    } else if (clazz == Long::class.java || clazz == Long::class.javaObjectType) {
      mValue = prefs.getLong(key, (mValue as? Long) ?: 0)
    } else if (clazz == Float::class.java || clazz == Float::class.javaObjectType) {
      mValue = prefs.getFloat(key, (mValue as? Float) ?: 0f)
    } else {
      val jsonVal: String? = try {
        prefs.getString(key, "")
      } catch (e: Exception) {
        null
      }

      mValue = if (jsonVal.isNullOrEmpty()) {
        null
      } else {
        gson.fromJson(jsonVal, clazz);
      }
      // A missing key or a converter result of null deletes the key and returns the caller's
      // default, which is null when called from get.
      if (mValue == null) {
        this@SharedPrefsPersistence.remove(key)
        return value
      }
    }
    return mValue as T?
  }

  /**
   * Null removes the key. Types other than these five are stored as JSON strings and read back
   * through the JSON branch of readValue.
   */
  override fun <T> put(key: String, value: T?) {
    if (value == null) {
      this@SharedPrefsPersistence.remove(key)
    } else {
      (if (value is String) {
        editor.putString(key, value)
      } else if (value is Boolean) {
        editor.putBoolean(key, value)
      } else if (value is Int) {
        editor.putInt(key, value)
      } else if (value is Long) {
        editor.putLong(key, value)
      } else if (value is Float) {
        editor.putFloat(key, value)
      } else editor.putString(key, gson.toJson(value))).commit()
    }
  }

  override fun <T> get(key: String, clazz: Class<T>): T? {
    return readValue(key, clazz, null)
  }

  override fun <T : Any> getWithDefault(key: String, default: T): T {
    // The !! holds because the default is non-null: the native branches fall back to it, and the
    // JSON branch returns it when nothing decodes. For example, getWithDefault("k", 3) reads
    // prefs.getInt("k", 3).
    return readValue(key, default.javaClass, default)!!
  }

  override fun contains(key: String): Boolean {
    return prefs.contains(key)
  }

  // In debuggable builds, checks that each supported type survives a write and read.
  fun runSelfTest(context: Context) {
    // Release builds return here and write no test keys.
    val isDebug = (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
    if (!isDebug) {
      return
    }

    val strKey = "test_string"
    val strValue = "test_string_value"
    this@SharedPrefsPersistence.put<String>(strKey, strValue)
    // On a mismatch, require throws IllegalArgumentException with this message, which aborts
    // PersistenceHolder.init.
    require(strValue == getWithDefault(strKey, ""), { "String Test Fails!" })

    val intKey = "test_int"
    val intValue = 5
    this@SharedPrefsPersistence.put<Int>(intKey, intValue)
    require(intValue == getWithDefault(intKey, -1), { "Integer Test Fails!" })

    val longKey = "test_long"
    val longValue = 5L
    this@SharedPrefsPersistence.put<Long>(longKey, longValue)
    require(longValue == getWithDefault(longKey, -1L), { "Long Test Fails!" })

    val booleanKey = "test_boolean"
    this@SharedPrefsPersistence.put<Boolean>(booleanKey, true)
    require(getWithDefault(booleanKey, false), { "Boolean Test Fails!" })

    val floatKey = "test_float"
    val floatValue = 0.5f
    this@SharedPrefsPersistence.put<Float>(floatKey, floatValue)
    require(floatValue == getWithDefault(floatKey, -1f), { "Float Test Fails!" })
  }

  override fun remove(key: String) {
    editor.remove(key).commit()
  }

  companion object {
  }
}
