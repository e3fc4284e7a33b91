package io.belvinor.android.podcast.database.persistence.podcast.dao

import d.g.a.b_2

fun b_2.addTrialColumns() {
    q("ALTER TABLE episode ADD COLUMN trial_segment TEXT DEFAULT NULL")
    q("ALTER TABLE episode ADD COLUMN trial_fullDuration INTEGER DEFAULT NULL")
}

fun b_2.addPickedAndStatusColumns() {
    // SQLite accepts a NOT NULL added column only with a non-null default; existing rows read as
    // not picked.
    q("ALTER TABLE episode ADD COLUMN picked INTEGER NOT NULL DEFAULT 0")
    // Existing rows get 'NORMAL' rather than null.
    q("ALTER TABLE episode ADD COLUMN status TEXT DEFAULT 'NORMAL'")
}

fun b_2.addPilotColumns() {
    q("ALTER TABLE episode ADD COLUMN pilot_expired INTEGER DEFAULT NULL")
    q("ALTER TABLE episode ADD COLUMN pilot_expectationCount INTEGER DEFAULT NULL")
    q("ALTER TABLE episode ADD COLUMN pilot_launched INTEGER DEFAULT NULL")
}

fun b_2.addReadTrackInfoColumn() {
    q("ALTER TABLE episode ADD COLUMN readTrackInfoJsonStr TEXT DEFAULT NULL")
}

fun b_2.addReviewStatusColumn() {
    q("ALTER TABLE episode ADD COLUMN reviewStatus TEXT DEFAULT 'NORMAL'")
}
