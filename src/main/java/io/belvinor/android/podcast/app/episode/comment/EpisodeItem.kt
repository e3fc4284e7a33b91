package io.belvinor.android.podcast.app.episode.comment

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class EpisodeItem(
    val wrapper: EpisodeWrapper? = null
) : ListItem {

    /** The list holds one episode header: a new one takes the old one's place (PagingList.addItem). */
    override fun equals(other: Any?): Boolean = other is EpisodeItem

    override fun hashCode(): Int = EpisodeItem::class.hashCode()

    /**
     * Identity hash: every new instance counts as changed content.
     */
    override fun getContentHash(): Int = System.identityHashCode(this)
}
