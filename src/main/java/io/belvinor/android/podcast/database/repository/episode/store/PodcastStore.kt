/*
 * Reads and saves podcast rows by pid in the podcast database, fetching the DAO again on each
 * call.
 */
package io.belvinor.android.podcast.database.repository.episode.store

import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData

object PodcastStore {
  private val dao
    get() = AppDatabases.podcast.podcastDao()

  fun getPodcast(pid: String) = dao.getPodcast(pid)

  fun savePodcast(podcastData: PodcastData) {
    dao.save(podcastData)
  }
}
