/*
 * List row for one podcast in a top list, carrying the podcast, its list and its zero-based
 * position.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.impl

import io.belvinor.android.podcast.model.getPid
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class PodcastListItem(
    val wrapper: PodcastWrapper,
    val topList: TopListWrapper,
    val position: Int
) : Identifiable {
    /**
     * Hashing the pid ties the id to the podcast, not its position; a null pid falls back to
     * Identifiable's default id.
     */
    override val id: Long get() = wrapper.getPid()?.hashCode()?.toLong() ?: super.id
}
