/*
 * Holds one mutable rejectRecommendation flag whose null default stays distinct from false.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
data class HybridUserPreferenceParams(
    var rejectRecommendation: Boolean? = null
)
