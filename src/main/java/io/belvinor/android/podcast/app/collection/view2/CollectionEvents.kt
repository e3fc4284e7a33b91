package io.belvinor.android.podcast.app.collection.view2

import com.ralrero.podcast.proto.PageName
import h.b.m_2

interface CollectionEvents {

    fun getClicks(): m_2<Unit>

    fun close()

    /**
     * Supplies the page names used when tracking the subscribe-all click.
     */
    val pageNamePair: Pair<PageName, PageName>
}
