/*
 * Pairs an untyped file value (Any?) with an optional Podcast, both defaulting to null.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class HybridPayloadEpisodeCreateData(
    var file: Any? = null,
    var podcast: Podcast? = null
)
