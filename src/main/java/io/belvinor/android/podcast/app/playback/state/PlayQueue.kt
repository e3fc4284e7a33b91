package io.belvinor.android.podcast.app.playback.state

import io.reactivex.Single
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlayQueue {

    /**
     * currentEpisode, playParam and eid are nullable, so callers must handle a queue with nothing
     * set.
     */
    val currentEpisode: EpisodeWrapper?

    val playParam: PlayParam?

    val eid: String?

    fun setCurrentEpisode(episode: EpisodeWrapper)

    fun setPlayParam(param: PlayParam)

    fun observePlayData(): Single<PlayData>

    fun addPauseListener(handler: (EpisodeWrapper) -> Unit): () -> Unit

    fun addStopListener(handler: (EpisodeWrapper) -> Unit): () -> Unit

    fun addPlayListener(handler: (EpisodeWrapper) -> Unit): () -> Unit

    val playInfo: PlayInfo2?

    val isLoading: Boolean
    val playerMode: PlayerMode
    /**
     * Like the other add methods, returns a () -> Unit.
     */
    fun addModeListener(listener: (PlayerMode) -> Unit): () -> Unit
}
