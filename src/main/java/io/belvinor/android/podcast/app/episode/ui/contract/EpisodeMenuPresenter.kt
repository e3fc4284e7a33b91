package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeMenuPresenter {

    fun bindEpisode(episode: EpisodeWrapper)

    fun showMenu()

    fun performAction(action: EpisodeActionType)

    /**
     * Accepts null; EpisodeViewBinder passes its optional clickListener straight through.
     */
    fun setEventConfig(config: ((EventEditor.() -> Unit)?))

    fun setOnDismiss(callback: (() -> Unit)?)

    /**
     * Called when the action sheet closes; runs each callback given to setOnDismiss.
     */
    fun onDismiss()
}
