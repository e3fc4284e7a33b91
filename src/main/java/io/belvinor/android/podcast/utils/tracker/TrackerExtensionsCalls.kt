package io.belvinor.android.podcast.utils.tracker

import android.app.Activity

/*
 * Call forms of the extensions in TrackerExtensions.kt, for callers that pass the receiver first.
 */

fun getEntityPair(activity: Activity) =
    activity.getEntityPair()
