/*
 * Contract for listing, finding by URL, inserting and clearing episode records.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao

interface EnclosureDao {
    fun getAll(): List<EpisodeData>

    fun findByUrl(url: String): EpisodeData

    fun insert(enclosure: EpisodeData)

    fun clear()
}
