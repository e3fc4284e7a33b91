package io.belvinor.android.podcast.app.share

import android.view.View

/*
 * Call forms of the extensions in ShareKt.kt, for callers that pass the receiver first.
 */

fun cacheFileFor(value: String) =
    value.cacheFileFor()

fun shareEpisode(view: View, eid: String) =
    view.shareEpisode(eid)
