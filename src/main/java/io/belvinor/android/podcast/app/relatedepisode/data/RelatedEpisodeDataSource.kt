/*
 * Loads the related episodes for one episode id as a single page. Each result is wrapped and
 * labelled with that id, and the page is paired with a null offset.
 */
package io.belvinor.android.podcast.app.relatedepisode.data

import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

class RelatedEpisodeDataSource(private val eid: String) : PageLoader<RelatedEpisodeWrapper> {

    /**
     * The offset is ignored, so every call requests the same list for this id.
     */
    override fun loadPage(offset: Any?): io.reactivex.Single<Pair<List<RelatedEpisodeWrapper>, Any?>> {
        return EpisodeApi.relatedEpiList(eid)
            .map { toEpisodeModels(it) }
    }

    private fun toEpisodeModels(list: List<Episode>): Pair<List<RelatedEpisodeWrapper>, Any?> {
        return list
            .map { RelatedEpisodeWrapper(it).apply { label = eid } } to null
    }
}
