/*
 * Global access point for the app's single Persistence. init builds the SharedPreferences-backed
 * store, runs its debug self-test and only then assigns it, so if the test throws, the property
 * stays unset. Every accessor below throws UninitializedPropertyAccessException until init has
 * returned.
 */
package io.belvinor.android.podcast.utils.preference

import android.content.Context
import io.belvinor.android.podcast.utils.json.JsonConverter

object PersistenceHolder {
  lateinit var persistence: Persistence
    private set

  fun init(context: Context, gson: JsonConverter) {
    val sharedPrefs = SharedPrefsPersistence(context, gson);
    sharedPrefs.runSelfTest(context)
    persistence = sharedPrefs
  }

  /*
   * The same persistence under the other names the callers use.
   */
  val instance: Persistence
    get() = persistence

  val storage: Persistence
    get() = persistence

  fun instance(): Persistence = persistence

  fun get(): Persistence = persistence

  fun getStore(): Persistence = persistence

  @JvmName("persistenceOf")
  fun getPersistence(): Persistence = persistence
}
