package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.model.getAudioPath
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface Player {

    val callbacks: PlayerCallbacks

    fun setEpisode(wrapper: EpisodeWrapper)

    fun play(wrapper: EpisodeWrapper, action: PlayParam.() -> Unit = {})

    fun stop()

    val playParam: PlayParam

    val currentEpisode: EpisodeWrapper?
    val currentEid get() = currentEpisode?.getEid()

    val playInfo: PlayInfo2?
    val playInfoEpisode get() = playInfo?.epiWrapper

    val url: String?

    val playerMode: PlayerMode

    fun addEpisodeStartListener(listener: (EpisodeWrapper) -> Unit): () -> Unit

    fun addPlayerModeListener(listener: (PlayerMode) -> Unit): () -> Unit

    fun addEpisodeStopListener(listener: (EpisodeWrapper) -> Unit): () -> Unit

    fun addEpisodeListener(listener: (EpisodeWrapper) -> Unit): () -> Unit

    // The loaded episode must match, with the same audio path and the requested mode
    fun isPlaying(epiWrapper: EpisodeWrapper, requestMode: PlayerMode = PlayerMode.NORMAL): Boolean {
        // A null playInfo gives false. The same episode with a mediaKey other than its audio path
        // also gives false.
        return playInfo?.epiWrapper == epiWrapper && playInfo?.mediaKey == epiWrapper.getAudioPath()
                && playInfo?.playerMode == requestMode
    }

    fun hasUrl() = url != null

    /**
     * Asks the player whether it is running, while isPlaying only compares the loaded episode.
     */
    fun getIsPlayerPlaying() = callbacks.isPlaying()
}
