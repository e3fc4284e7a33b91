package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

/**
 * One column of an episode's clap chart: how many claps fell into its stretch of time.
 */
@Keep
class ClapColumn {
  var count = 0
}
