/*
 * Row of the data table that maps a unique string key to one integer value.
 */
package io.belvinor.android.podcast.database.persistence.simpledata

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "data")
class SimpleDataEntry(
    @PrimaryKey
    val key: String,
    val value: Int
)
