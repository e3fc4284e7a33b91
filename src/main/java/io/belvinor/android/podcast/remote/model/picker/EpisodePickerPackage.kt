/*
 * Groups EpisodePicker entries with a date string; picks defaults to empty and date to null.
 */
package io.belvinor.android.podcast.remote.model.picker

import androidx.annotation.Keep

@Keep
class EpisodePickerPackage(
    var picks: List<EpisodePicker> = arrayListOf(),
    var date: String? = null
)
