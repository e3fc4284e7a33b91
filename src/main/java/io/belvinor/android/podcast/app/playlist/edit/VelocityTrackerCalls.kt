package io.belvinor.android.podcast.app.playlist.edit

import android.view.MotionEvent
import io.belvinor.android.podcast.utils.view.fling.VelocityTrackerHelper

/** Drops the last gesture's tracker and starts tracking the pointer of [ev]. */
internal fun VelocityTrackerHelper.resetAndTrack(ev: MotionEvent) {
    reset()
    start(ev)
}
