/*
 * Groups the optional episode, podcast, pick, comment and collection models that
 * HybridPayloadShareThumbnail carries as its data field.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Each field is nullable and defaults to null.
 */
@Keep
data class ThumbnailParams(
    var episode: Episode? = null,
    var podcast: Podcast? = null,
    var pick: Pick? = null,
    var comment: Comment? = null,
    var collection: PodCollection? = null,
)
