/*
 * Nests file and podcast under a data field; the secondary constructor builds that inner
 * HybridPayloadEpisodeCreateData from the two values.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Podcast

@Keep
data class HybridPayloadEpisodeCreateParams(var data: HybridPayloadEpisodeCreateData) {
    constructor(file: Any?, podcast: Podcast?) : this(HybridPayloadEpisodeCreateData(file, podcast))
}
