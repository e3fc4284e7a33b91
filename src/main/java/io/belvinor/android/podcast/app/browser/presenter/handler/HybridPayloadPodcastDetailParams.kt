/*
 * Payload wrapping one optional Podcast model, null when not supplied.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class HybridPayloadPodcastDetailParams(
    var podcast: Podcast? = null
)
