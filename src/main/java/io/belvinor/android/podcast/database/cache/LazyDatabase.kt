package io.belvinor.android.podcast.database.cache

import androidx.room.Room
import androidx.room.RoomDatabase
import io.belvinor.android.podcast.database.config.DatabaseConfig

/**
 * Holds one Room database per instance and builds it on the first getDatabase call.
 */
open class LazyDatabase<T : RoomDatabase>(
    private val clazz: Class<T>,
    private val dbName: String,
    private val isShared: Boolean
) {
    @Volatile
    private var database: T? = null

    init {
        if (isShared) {
            instances += this
        }
    }

    /**
     * The volatile read skips the lock once the database is built. The second check inside the
     * lock stops two threads from building it twice.
     */
    fun getDatabase(): T {
        return database ?: synchronized(this) {
            database ?: build().also {
                database = it
            }
        }
    }

    protected open fun configure(builder: RoomDatabase.Builder<T>) {
    }

    private fun build(): T {
        // Databases registered for reset are stored per user, the others under "default"
        return Room.databaseBuilder(
            DatabaseConfig.app.applicationContext,
            clazz,
            (if (isShared) DatabaseConfig.userId else "default") + '_' + dbName
        ).also(this::configure)
            .build()
    }

    companion object {

        /**
         * Filled from init, with one entry per shared holder.
         */
        private val instances = mutableListOf<LazyDatabase<*>>()

        /**
         * Closes and clears cached databases. The next getDatabase opens the file for the user id
         * DatabaseConfig returns at that time.
         */
        fun resetAll() {
            instances.forEach {
                synchronized(it) {
                    it.database?.close()
                    it.database = null
                }
            }
        }
    }
}
