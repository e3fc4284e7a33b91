/*
 * Kept Gson model; JSON key episodeClaps fills clapColumns, and both lists start empty.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ClapData {
    @SerializedName("episodeClaps")
    var clapColumns: List<ClapColumn> = ArrayList()

    var myClaps: List<MyClapData> = ArrayList()
}
