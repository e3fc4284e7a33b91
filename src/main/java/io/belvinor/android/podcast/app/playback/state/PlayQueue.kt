package io.belvinor.android.podcast.app.playback.state

import io.reactivex.Single
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface PlayQueue {

    /**
     * The request, play info and wrapper are nullable, so callers must handle a queue with nothing
     * set.
     */
    fun getPlayRequest(): PlayParam?

    fun setPlayRequest(request: PlayParam?)

    fun getPlayInfo(): PlayInfo2?

    fun getEpisodeId(): String?

    fun getEpisodeWrapper(): EpisodeWrapper?

    fun getPlaybackState(): PlayerMode

    fun isUrlEmpty(): Boolean

    fun preparePlayData(): Single<PlayData>

    fun retryPlayInfo(wrapper: EpisodeWrapper)

    /**
     * Like the other add methods, returns a () -> Unit that removes the listener.
     */
    fun addStateListener(listener: (PlayerMode) -> Unit): () -> Unit

    fun addEpisodeChangedListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit

    fun addEpisodeUpdateListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit

    fun addBoundEpisodeListener(listener: (EpisodeWrapper?) -> Unit): () -> Unit
}
