/*
 * Loads podcast pages from the remote API as untyped items and places a guide entry at the end of
 * any list it is handed.
 */
package io.belvinor.android.podcast.app.pilot.recordlist.model

import io.belvinor.android.podcast.app.pilot.recordlist.contract.ListPageView
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.reactivex.Single

public class PilotGuideCollector : ListPageView {
    /**
     * The map only retypes the API result as untyped items; the values pass through as they are.
     */
    override fun loadPage(loadMoreKey: Any?): Single<Pair<List<Any>, Any?>> =
        PodcasterApi.listPodcasts(loadMoreKey).map<Pair<List<Any>, Any?>> { it }

    // Keeps a single guide item, always at the end of the list.
    override fun addGuideItem(list: MutableList<Any>) {
        // If the list already ends with a guide item nothing changes, so repeated calls add none;
        // otherwise earlier ones are removed before one is appended.
        if (list.lastOrNull() !is PilotGuideItem) {
            list.removeAll { it is PilotGuideItem }
            list.add(PilotGuideItem())
        }
    }
}
