/*
 * Room row per eid that records the pid, the track start and end millis and an optional trial
 * flag.
 */
package io.belvinor.android.podcast.database.persistence.playmileage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "play_mileage")
data class PlayMileage(
    @PrimaryKey
    var eid: String,
    var pid: String,
    var trackStartMillis: Long,
    var trackEndMillis: Long,
    var isTrial: Boolean? = null
) {

    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it. It
     * starts at 0 until it is set.
     */
    var playedMillis: Long = 0L
}
