/*
 * Records a non-null entity with PageTracker and hands it back. A null is passed through
 * unchanged.
 */
package io.belvinor.android.podcast.utils.tracker

import io.belvinor.android.podcast.utils.track.entity.TrackPageEntity

fun TrackPageEntity?.track(): TrackPageEntity? {
    this?.also {
        PageTracker.record(this)
    }
    return this
}

/**
 * Without JvmName, both functions would compile to the same static signature.
 */
@JvmName("trackFor")
fun track(entity: TrackPageEntity?): TrackPageEntity? = entity.track()
