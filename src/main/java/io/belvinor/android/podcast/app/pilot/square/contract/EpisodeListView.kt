/*
 * Episode page loader that also drives a list controller and reports each load to a listener.
 */
package io.belvinor.android.podcast.app.pilot.square.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface EpisodeListView : PageLoader<EpisodeExtraWrapper> {
    public fun clearContent()

    public fun setController(controller: ListStore<EpisodeExtraWrapper>)

    public fun showList(list: List<EpisodeExtraWrapper>)

    /**
     * The Boolean tells the listener whether the loaded content differs from the previous load.
     */
    public fun setOnLoadedListener(block: (List<EpisodeExtraWrapper>, Boolean) -> Unit)
}
