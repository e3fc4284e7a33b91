/*
 * Binds SingleResponse to one Podcast, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.Podcast

@Keep
class PodcastResponse : SingleResponse<Podcast>()
