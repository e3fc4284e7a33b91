/*
 * Wraps a list of FlashScreen items, which defaults to an empty list rather than null.
 */
package io.belvinor.android.podcast.remote.model.result

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.FlashScreen

@Keep
class FlashScreenData(
    var flashScreens: List<FlashScreen> = emptyList()
)
