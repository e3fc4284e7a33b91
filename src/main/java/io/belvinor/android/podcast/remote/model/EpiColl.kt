package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

/**
 * A Collection of Episode that adds an optional background Image.
 */
@Keep
class EpiColl : Collection<Episode>() {
    var background: Image? = null
}
