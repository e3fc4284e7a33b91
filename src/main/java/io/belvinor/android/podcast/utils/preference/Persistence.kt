package io.belvinor.android.podcast.utils.preference

interface Persistence {
  fun <T> put(key: String, value: T?);

  operator fun <T> get(key: String, clazz: Class<T>): T?;

  /**
   * Non-null counterpart of get: default is returned when the key holds nothing.
   */
  fun <T : Any> getWithDefault(key: String, default: T): T;

  fun contains(key: String): Boolean;

  fun remove(key: String)
}
