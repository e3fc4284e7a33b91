/*
 * List row for one episode in a top list, carrying the episode, its list and its zero-based
 * position.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.impl

import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class EpisodeListItem(
    val wrapper: EpisodeWrapper,
    val topList: TopListWrapper,
    val position: Int
) : Identifiable {
    /**
     * Hashing the eid ties the id to the episode, not its position; a null eid falls back to
     * Identifiable's default id.
     */
    override val id: Long get() = wrapper.getEid()?.hashCode()?.toLong() ?: super.id
}
