/*
 * Extension functions on SupportSQLiteDatabase that add columns to the episode table with ALTER
 * TABLE, one group per schema change. Each must run only once per database, since SQLite rejects
 * adding a column that already exists.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao

import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.addTrialColumns() {
    execSQL("ALTER TABLE episode ADD COLUMN trial_segment TEXT DEFAULT NULL")
    execSQL("ALTER TABLE episode ADD COLUMN trial_fullDuration INTEGER DEFAULT NULL")
}

fun SupportSQLiteDatabase.addPickedAndStatusColumns() {
    // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0.
    execSQL("ALTER TABLE episode ADD COLUMN picked INTEGER NOT NULL DEFAULT 0")
    execSQL("ALTER TABLE episode ADD COLUMN status TEXT DEFAULT 'NORMAL'")
}

fun SupportSQLiteDatabase.addPilotColumns() {
    execSQL("ALTER TABLE episode ADD COLUMN pilot_expired INTEGER DEFAULT NULL")
    execSQL("ALTER TABLE episode ADD COLUMN pilot_expectationCount INTEGER DEFAULT NULL")
    execSQL("ALTER TABLE episode ADD COLUMN pilot_launched INTEGER DEFAULT NULL")
}

fun SupportSQLiteDatabase.addReadTrackInfoColumn() {
    execSQL("ALTER TABLE episode ADD COLUMN readTrackInfoJsonStr TEXT DEFAULT NULL")
}

fun SupportSQLiteDatabase.addReviewStatusColumn() {
    execSQL("ALTER TABLE episode ADD COLUMN reviewStatus TEXT DEFAULT 'NORMAL'")
}
