/*
 * Room row that holds one playback speed per pid, which is the primary key.
 */
package io.belvinor.android.podcast.database.persistence.player

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "podcast_speed_setting")
class PodcastSpeed(
    @PrimaryKey
    var pid: String,
    var speed: Float
)
