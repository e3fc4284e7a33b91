/*
 * A ListItem grouping recommended podcasts under an optional title; the list starts empty rather
 * than null.
 */
package io.belvinor.android.podcast.remote.model.inbox

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.ListItem

@Keep
class RecommendPods(
    var title: String? = null,
    var podcasts: MutableList<RecommendPodcast> = mutableListOf()
) : ListItem
