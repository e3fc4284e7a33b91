package io.belvinor.android.podcast.database.persistence.podcast.idlist

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored list of ids under a key (the playlist), kept as one row of the idList table.
 */
@Entity(tableName = "idList")
data class IdList(
    @PrimaryKey
    val id: String,
    val list: List<String>
) {
    val ids: List<String>
        get() = list
}
