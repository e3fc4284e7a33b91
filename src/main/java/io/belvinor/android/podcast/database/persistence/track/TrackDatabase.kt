/*
 * Room database at version 1 holding only the podTracks table, reached through its one DAO.
 */
package io.belvinor.android.podcast.database.persistence.track

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [PodTrackKey::class],
    version = 1
)
abstract class TrackDatabase : RoomDatabase() {

    abstract fun trackDao(): TrackDao
}
