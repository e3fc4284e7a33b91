package io.belvinor.android.podcast.utils.preference

import android.content.Context
import io.belvinor.android.podcast.utils.json.JsonConverter

object PersistenceHolder {
  lateinit var persistence: Persistence
    private set

  /**
   * Call before reading persistence; a failing self-test throws and leaves it unset.
   */
  fun init(context: Context, gson: JsonConverter) {
    val sharedPrefs = SharedPrefsPersistence(context, gson);
    sharedPrefs.runSelfTest(context)
    persistence = sharedPrefs
  }
}
