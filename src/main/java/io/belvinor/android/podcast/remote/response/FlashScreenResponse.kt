/*
 * ListResponse typed to FlashScreen, so data is a list of FlashScreen.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.FlashScreen

@Keep
class FlashScreenResponse : ListResponse<FlashScreen>()
