/*
 * Room row that maps a key to a url and an optional date, with one row per key.
 */
package io.belvinor.android.podcast.database.persistence.playmedia

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "play_media")
class PlayMedia2(
    @PrimaryKey
    var key: String,
    var url: String,
    var date: Date?
)
