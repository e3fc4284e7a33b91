/*
 * Binds SingleResponse to one PodcastStat, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.PodcastStat

@Keep
class PodcastStatResponse : SingleResponse<PodcastStat>()
