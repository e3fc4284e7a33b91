/*
 * Key-value storage contract. put stores a nullable value, get reads by an explicit class, and
 * getWithDefault reads by the default's runtime class. Every other member is a default method that
 * forwards to put, get or getWithDefault. An implementation therefore only has to supply those
 * three plus contains and remove.
 */
package io.belvinor.android.podcast.utils.preference

interface Persistence {
  fun <T> put(key: String, value: T?);

  operator fun <T> get(key: String, clazz: Class<T>): T?;

  fun <T : Any> getWithDefault(key: String, default: T): T;

  fun contains(key: String): Boolean;

  fun remove(key: String)

  /*
   * The call forms the callers use: a default value in place of the class, and typed getters and
   * setters.
   */
  operator fun <T : Any> get(key: String, default: T): T = getWithDefault(key, default)

  fun <T : Any> getOrDefault(key: String, default: T): T = getWithDefault(key, default)

  fun <T : Any> read(key: String, default: T): T = getWithDefault(key, default)

  fun <T> getObject(key: String, clazz: Class<T>): T? = get(key, clazz)

  /**
   * Enables store[key] = value syntax, which assigns through put, including null values.
   */
  operator fun <T> set(key: String, value: T?) = put(key, value)

  /**
   * getBoolean/getBool and putBoolean/setBool are interchangeable pairs that reach the same
   * generic methods.
   */
  fun getBoolean(key: String, default: Boolean): Boolean = getWithDefault(key, default)

  fun getBool(key: String, default: Boolean): Boolean = getWithDefault(key, default)

  fun putBoolean(key: String, value: Boolean) = put(key, value)

  fun setBool(key: String, value: Boolean) = put(key, value)

  fun getString(key: String, default: String): String = getWithDefault(key, default)

  fun getSet(key: String, default: MutableSet<String>): MutableSet<String> = getWithDefault(key, default)

  fun putSet(key: String, value: Set<String>) = put(key, value)
}
