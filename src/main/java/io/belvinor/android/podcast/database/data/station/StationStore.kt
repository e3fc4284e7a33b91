/*
 * Persists and reloads a station snapshot: up to MAX_COUNT converted episodes, per-episode
 * recommendation text and start positions, a focused episode id, an active flag, a list of read
 * episode ids and a stored day-of-year number. Most writers clear a table and then insert, so each
 * call replaces the earlier contents. observe zips five independent reads into one StationData
 * through combine. Every DAO comes from AppDatabases.station, while the day value lives in
 * SimpleDataStore under a fixed key. Nothing runs until the returned Rx type is subscribed.
 */
package io.belvinor.android.podcast.database.data.station

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.repository.simpledata.SimpleDataStore
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.converter.EntityConverter
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureDao
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeData
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDao
import io.belvinor.android.podcast.database.persistence.station.EidEntry
import io.belvinor.android.podcast.database.persistence.station.EidEntryDao
import io.belvinor.android.podcast.database.persistence.station.EpisodeRecommendation
import io.belvinor.android.podcast.database.persistence.station.EpisodeRecommendationDao
import io.belvinor.android.podcast.database.persistence.station.EpisodeStartPosition
import io.belvinor.android.podcast.database.persistence.station.EpisodeStartPositionDao
import io.belvinor.android.podcast.database.persistence.station.ReadEid
import io.belvinor.android.podcast.database.persistence.station.ReadEidDao
import io.belvinor.android.podcast.database.persistence.station.StationFlag
import io.belvinor.android.podcast.database.persistence.station.StationFlagDao
import kotlin.math.min

class StationStore<T>(private val converter: EntityConverter<T>) {
  companion object {
    /**
     * Caps what loadSnapshot returns: with 250 stored rows, only the first 100 in getAll order are
     * converted and get their recommendation and start-position lookups.
     */
    private const val MAX_COUNT = 100

    private const val KEY_DAY_OF_YEAR = "station_data_day_of_year_waiting_finish"
  }

  /**
   * These are getters, not stored fields, so each use asks AppDatabases for the DAO again.
   */
  private val stationDao: StationFlagDao
    get() = AppDatabases.station.stationFlagDao()
  private val episodeDao: EnclosureDao
    get() = AppDatabases.station.enclosureDao()
  private val focusDao: ReadEidDao
    get() = AppDatabases.station.readEidDao()
  private val podcastDao: PodcastDao
    get() = AppDatabases.station.podcastDao()
  private val listDao: EidEntryDao
    get() = AppDatabases.station.eidEntryDao()
  private val recomDao: EpisodeRecommendationDao
    get() = AppDatabases.station.episodeRecommendationDao()
  private val startPosDao: EpisodeStartPositionDao
    get() = AppDatabases.station.episodeStartPositionDao()

  private fun loadSnapshot(): Single<StationDBData<T>> {
    return singleFromCallable {
      val epis = episodeDao.getAll()
      // The min bound keeps subList in range when fewer than MAX_COUNT rows exist; an empty table
      // gives an empty list and empty maps.
      val list = epis.subList(0, min(MAX_COUNT, epis.size))
      val eids = list.map(EpisodeData::eid)
      val recomMap = loadRecomMap(eids)
      val startPosMap = loadStartPosMap(eids)
      // Passing podcastDao::getPodcast lets the converter resolve each episode's podcast row while
      // building T.
      val data = list.map { converter.fromDatabase(it, podcastDao::getPodcast) }
      StationDBData(data, recomMap, startPosMap)
    }
  }

  private fun observeActive(): Single<Boolean> {
    return singleFromCallable {
      // Only the first row counts, and an empty table reads as inactive; setActive clears before
      // inserting, so it leaves a single row.
      stationDao.getAll().firstOrNull()?.read ?: false
    }
  }

  private fun observeIds(): Single<List<String>> {
    return singleFromCallable {
      listDao.getAll().map(EidEntry::eid)
    }
  }

  private fun loadRecomMap(eids: List<String>): Map<String, String> {
    return eids.mapNotNull {
      // Episodes with no recommendation row, or with a null text, are left out, so the map can
      // have fewer keys than eids.
      val r = recomDao.find(it) ?: return@mapNotNull null
      val recommendation = r.recommendation ?: return@mapNotNull null
      it to recommendation
    }.toMap()
  }

  private fun loadStartPosMap(eids: List<String>): Map<String, Int> {
    return eids.mapNotNull {
      val s = startPosDao.find(it) ?: return@mapNotNull null
      val startPos = s.startPosition
      it to startPos
    }.toMap()
  }

  private fun markEidRead(eid: String?): Completable {
    return completableFromAction {
      // A null eid makes this a no-op that still completes.
      eid?.let { listDao.insert(EidEntry(it)) }
    }
  }

  private fun observeFocusEid(): Single<String> {
    return singleFromCallable {
      // A Single cannot emit null, so an empty focus table becomes "" here and combine turns it
      // back into null.
      focusDao.getAll().firstOrNull()?.eid ?: ""
    }
  }

  private fun combine(snapshot: StationDBData<T>, focusEid: String, isActive: Boolean, eids: List<String>, dayOfYear: Int): StationData<T> {
    return StationData(
        snapshot.epis,
        snapshot.eidRecommendMap,
        snapshot.eidStartPosMap,
        if (focusEid.isEmpty()) null else focusEid,
        isActive,
        eids,
        dayOfYear
    )
  }

  fun setFocusEid(focusEid: String?): Completable {
    return completableFromAction {
      val dao = focusDao
      dao.clear()
      // Passing null only clears the focus, and the following markEidRead then adds nothing to the
      // read list.
      if (focusEid != null) dao.insert(ReadEid(focusEid))
    }.andThen(markEidRead(focusEid))
  }

  fun clearReadEids(): Completable {
    return completableFromAction {
      listDao.clear()
    }
  }

  fun save(list: List<T>, recomMap: Map<String, String>, startPositionMap: Map<String, Int>): Completable {
    return completableFromAction {
      // Both episodes and podcasts are cleared first, so the saved list fully replaces the old
      // one; the converter writes podcast rows through podcastDao::save while mapping.
      episodeDao.clear()
      podcastDao.clear()
      val dbList = list.map { converter.toDatabase(it, podcastDao::save) }
      dbList.forEach(episodeDao::insert)
    }.andThen(completableFromAction {
      recomDao.clear()
      recomMap.forEach { (eid, text) ->
        recomDao.insert(EpisodeRecommendation(eid, text))
      }
    }).andThen(completableFromAction {
      startPosDao.clear()
      startPositionMap.forEach { (eid, pos) ->
        startPosDao.insert(EpisodeStartPosition(eid, pos))
      }
    })
  }

  fun setActive(active: Boolean): Completable {
    return completableFromAction {
      stationDao.run {
        clear()
        insert(StationFlag(active))
      }
    }
  }

  /**
   * zip subscribes to all five sources and calls combine once each has emitted; an error in any
   * one fails the whole result.
   */
  fun observe(): Single<StationData<T>> {
    return Single.zip(
        loadSnapshot(),
        observeFocusEid(),
        observeActive(),
        observeIds(),
        SimpleDataStore.observeInt(KEY_DAY_OF_YEAR),
        ::combine
    )
  }

  fun setDayOfYear(dayOfYear: Int): Completable {
    // Until this is called, observe reports -1 for the day, which is SimpleDataStore's value for a
    // missing key.
    return SimpleDataStore.putInt(KEY_DAY_OF_YEAR, dayOfYear)
  }
}
