/*
 * Supplies the empty-list view for history lists: it gives the default factory an empty-playlist
 * illustration paired with the listening-history empty-state text.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.view.adapter.builder.ViewFactoryBuilder

object EmptyStateBuilder : (ViewFactoryBuilder) -> Unit {
    override fun invoke(builder: ViewFactoryBuilder) {
        builder.addPairItem(
            R.drawable.illustration_status_empty_playlist,
            R.string.listening_history_empty_state
        )
    }
}
