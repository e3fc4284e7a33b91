package io.belvinor.android.podcast.app.episode.comment

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class EpisodeItem(
    val wrapper: EpisodeWrapper? = null
) : ListItem {

    /**
     * Identity hash, since equals and hashCode aren't overridden: every new instance counts as
     * changed content.
     */
    override fun getContentHash(): Int = hashCode()
}
