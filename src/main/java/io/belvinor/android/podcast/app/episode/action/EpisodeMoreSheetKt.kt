/*
 * Attaches an EpisodeActionBinder with showMore enabled to this view, gives it the episode and
 * performs SHOW_MORE. The dismiss callback is registered only after SHOW_MORE has been performed.
 * The compact and showMore settings are applied before bind is called.
 */
package io.belvinor.android.podcast.app.episode.action

import android.view.View
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.card.view.binder.EpisodeActionBinder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

fun View.showEpisodeMore(
    epiWrapper: EpisodeWrapper,
    compact: Boolean,
    onDismiss: () -> Unit
) {
    EpisodeActionBinder()
        .also {
            it.compact = compact
            it.showMore = true
        }
        .bind(this)
        .also {
            it.bindEpisode(epiWrapper)
            it.performAction(EpisodeActionType.SHOW_MORE)
            it.setOnDismiss(onDismiss)
        }
}
