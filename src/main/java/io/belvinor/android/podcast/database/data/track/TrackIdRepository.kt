/*
 * Keeps one random track id per podcast id in the track database. A lookup returns the stored id,
 * or else generates a UUID, stores it and returns it, and removal deletes the stored id. Both
 * calls run on the io scheduler and report on the main thread.
 */
package io.belvinor.android.podcast.database.data.track

import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.persistence.track.PodTrackKey
import io.belvinor.android.podcast.database.persistence.track.TrackDao
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

internal object TrackIdRepository {
    private fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    private fun fetchTrackDao(): TrackDao {
        return AppDatabases.track.trackDao()
    }

    fun getOrCreateTrackId(podId: String): Single<String> {
        return singleFromCallable {
            fetchTrackDao()
                .findTrack(podId)
                ?.trackId
                ?: run {
                    val uuid = generateUuid()
                    fetchTrackDao()
                        .insert(PodTrackKey(podId, uuid))
                    // Returns the UUID that was just inserted, so this caller gets the same id
                    // that later lookups will find.
                    return@singleFromCallable uuid
                }
        }
    }

    fun removeTrackId(podId: String): Completable {
        return completableFromAction {
            fetchTrackDao()
                .remove(podId)
        }
    }
}
