/*
 * Process-wide database settings: configure must run before any converter reads jsonConverter, and
 * switching or resetting the user resets all lazy databases.
 */
package io.belvinor.android.podcast.database.config

import android.app.Application
import io.belvinor.android.podcast.database.cache.LazyDatabase
import io.belvinor.android.podcast.database.converter.JsonConverter

object DatabaseConfig {

    internal lateinit var app: Application
    internal lateinit var jsonConverter: JsonConverter

    /**
     * Volatile so a userId written on one thread is seen by other threads.
     */
    @Volatile
    internal var userId = "default"
        private set

    fun configure(app: Application, jsonConverter: JsonConverter) {
        this.app = app
        this.jsonConverter = jsonConverter
    }

    fun resetUser() {
        userId = "default"
        LazyDatabase.resetAll()
    }

    fun switchUser(userId: String) {
        this.userId = userId
        LazyDatabase.resetAll()
    }
}
