/*
 * Groups a required list of EpisodePicker contents with an optional id, type and title.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.picker.EpisodePicker

@Keep
class HoriRecomPickers(
  var contents: List<EpisodePicker>,
  var id: String? = null,
  var type: String? = null,
  var title: String? = null
)
