package io.belvinor.android.podcast.player.remote.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.exoplayer2.database.DatabaseProvider

/**
 * A database of its own for one cache and its download index; ExoPlayer creates its tables.
 */
class DownloadDatabaseProvider(
    context: Context,
    name: String,
    version: Int
) : SQLiteOpenHelper(context.applicationContext, name, null, version), DatabaseProvider {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
