/*
 * Extension functions on the raw SQLite database, each adding new columns to the existing podcast
 * table during a schema upgrade. SQLite rejects adding a column that already exists, so each
 * function can succeed only once per database.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2

import androidx.sqlite.db.SupportSQLiteDatabase

internal fun SupportSQLiteDatabase.addPilotColumns() {
    execSQL("ALTER TABLE podcast ADD COLUMN pilot_expired INTEGER DEFAULT NULL")
    execSQL("ALTER TABLE podcast ADD COLUMN pilot_expectationCount INTEGER DEFAULT NULL")
    execSQL("ALTER TABLE podcast ADD COLUMN pilot_launched INTEGER DEFAULT NULL")
}

internal fun SupportSQLiteDatabase.addPodcasters() {
    execSQL("ALTER TABLE podcast ADD COLUMN podcasters TEXT DEFAULT NULL")
}

internal fun SupportSQLiteDatabase.addSyncModeAndReviewStatus() {
    execSQL("ALTER TABLE podcast ADD COLUMN syncMode TEXT DEFAULT NULL")
    // Unlike the other added columns, rows that already exist get 'NORMAL' here rather than NULL.
    execSQL("ALTER TABLE podcast ADD COLUMN reviewStatus TEXT DEFAULT 'NORMAL'")
}
