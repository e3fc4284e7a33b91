/*
 * Builds a seekEpisode URI with the receiver string as the episode id in the path, and timeSec and
 * the contentAddInfo values as query parameters named like the extras CosmosRoutes reads.
 */
package io.belvinor.android.podcast.app.singleton.cosmos

import android.net.Uri

fun String.buildSeekEpisodeUri(
    timeSec: Long,
    contentAddInfoType: String = "",
    contentAddInfoId: String = ""
): String {
    val seekEpiPath = Uri.parse("cosmos://action.cos/player/seekEpisode/" + this)
        .buildUpon()
        .appendQueryParameter("timeSec", timeSec.toString())
        .appendQueryParameter("contentAddInfoType", contentAddInfoType)
        .appendQueryParameter("contentAddInfoId", contentAddInfoId)
        .build()
        .toString()
    return seekEpiPath
}
