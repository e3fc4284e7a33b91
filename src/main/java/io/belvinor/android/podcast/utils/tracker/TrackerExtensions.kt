/*
 * Extension shortcuts that forward to PageTracker's pair lookup and root resolution, so
 * PageTracker.init must have run first.
 */
package io.belvinor.android.podcast.utils.tracker

import android.app.Activity
import io.belvinor.android.podcast.utils.track.entity.TrackPageEntity

fun Activity.getEntityPair(): Pair<TrackPageEntity, TrackPageEntity>? {
    return PageTracker.findEntityPair(this)
}

fun TrackPageEntity.resolveEntity(): TrackPageEntity? {
    return PageTracker.resolveRoot(this)
}
