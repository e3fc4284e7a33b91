/*
 * View side of a related-episode row: it supplies a page-name pair for tracking, opens URLs and
 * renders the bound related episode.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

interface EpisodeActionView {
    val pageNames: Pair<PageName, PageName>

    fun openUrl(url: String)

    fun bindRelatedEpisode(relatedEpisode: RelatedEpisodeWrapper)
}
