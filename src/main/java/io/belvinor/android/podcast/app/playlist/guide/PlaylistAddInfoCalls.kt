package io.belvinor.android.podcast.app.playlist.guide

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/*
 * Call forms of the extensions in PlaylistAddInfoKt.kt, for callers that pass the receiver first.
 */

fun toAddInfo(wrapper: EpisodeWrapper) =
    wrapper.toAddInfo()

fun toStationAddInfo(wrapper: EpisodeWrapper) =
    wrapper.toStationAddInfo()
