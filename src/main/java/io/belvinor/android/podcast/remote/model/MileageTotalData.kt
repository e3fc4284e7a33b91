/*
 * Holds total and last-seven-day played seconds, plus a motto that Gson reads from the JSON key
 * tagline.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MileageTotalData(
  var totalPlayedSeconds: Long = 0,
  var lastSevenDayPlayedSeconds: Long = 0,
  @SerializedName("tagline") var motto: String? = null
)
