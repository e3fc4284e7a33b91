/*
 * Payload wrapping a single optional Episode model, null by default.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Episode

@Keep
class HybridPayloadEpisode(
    var episode: Episode? = null
)
