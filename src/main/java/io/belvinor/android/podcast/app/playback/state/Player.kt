/*
 * Describes the player: a current episode, the loaded PlayInfo2 with its url and mode, the active
 * PlayParam, and PlayerCallbacks for transport control. Default methods work out the episode id,
 * the playing check and whether a url is set from those properties alone. Each add method hands
 * back a () -> Unit. The long tail of members forwards to the same few properties and methods
 * under other names.
 */
package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.model.getAudioPath
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface Player {

    val callbacks: PlayerCallbacks

    fun setEpisode(wrapper: EpisodeWrapper)

    fun play(wrapper: EpisodeWrapper, action: PlayParam.() -> Unit = {})

    fun stop()

    val playParam: PlayParam?

    val currentEpisode: EpisodeWrapper?
    val currentEid get() = currentEpisode?.getEid()

    val playInfo: PlayInfo2?
    val playInfoEpisode get() = playInfo?.episodeWrapper

    val url: String?

    val playerMode: PlayerMode

    fun addEpisodeStartListener(listener: (EpisodeWrapper) -> Unit): () -> Unit

    fun addPlayerModeListener(listener: (PlayerMode) -> Unit): () -> Unit

    fun addEpisodeStopListener(listener: (EpisodeWrapper) -> Unit): () -> Unit

    fun addEpisodeListener(listener: (EpisodeWrapper) -> Unit): () -> Unit

    // The loaded episode must match, with the same audio path and the requested mode
    fun isPlaying(epiWrapper: EpisodeWrapper, requestMode: PlayerMode = PlayerMode.NORMAL): Boolean {
        // A null playInfo gives false. The mode check uses ==, not accepts, so a request for ALL
        // matches only a playInfo whose mode is ALL. Example: same wrapper and path loaded in
        // STATION while NORMAL is requested gives false.
        return playInfo?.episodeWrapper == epiWrapper && playInfo?.audioPath == epiWrapper.getAudioPath()
                && playInfo?.playerMode == requestMode
    }

    /**
     * True whenever url is non-null, even if it is an empty string.
     */
    fun hasUrl() = url != null

    /**
     * Asks the callbacks, so it reports the transport's state, not whether playInfo is set.
     */
    fun getIsPlayerPlaying() = callbacks.isPlaying()

    // The other names the callers use for the members above.
    val controls: PlayerCallbacks get() = callbacks
    val controller: PlayerCallbacks get() = callbacks
    fun control(): PlayerCallbacks = callbacks
    fun controller(): PlayerCallbacks = callbacks
    fun playback(): PlayerCallbacks = callbacks
    fun playerControl(): PlayerCallbacks = callbacks
    fun getControl(): PlayerCallbacks = callbacks
    /**
     * This no-argument overload asks the callbacks, while isPlaying(epiWrapper, mode) compares
     * playInfo.
     */
    fun isPlaying(): Boolean = callbacks.isPlaying()
    fun isPlayingEpisode(epiWrapper: EpisodeWrapper, requestMode: PlayerMode = PlayerMode.NORMAL) = isPlaying(epiWrapper, requestMode)
    fun isPlayingInMode(epiWrapper: EpisodeWrapper, mode: PlayerMode) = isPlaying(epiWrapper, mode)
    fun currentEpisode(): EpisodeWrapper? = currentEpisode
    fun currentWrapper(): EpisodeWrapper? = currentEpisode
    fun playingWrapper(): EpisodeWrapper? = currentEpisode
    fun lastEpisode(): EpisodeWrapper? = currentEpisode
    /**
     * Returns currentEpisode; there is no separate pending slot behind it.
     */
    val pendingEpisode: EpisodeWrapper? get() = currentEpisode
    fun hasEpisode() = currentEpisode != null
    /**
     * Reads playInfo, while hasEpisode reads currentEpisode.
     */
    fun hasMedia() = playInfo != null
    val playingId: String? get() = currentEid
    fun playingId(): String? = currentEid
    fun currentEpisodeId(): String? = currentEid
    val mode: PlayerMode get() = playerMode
    fun mode(): PlayerMode = playerMode
    fun currentMode(): PlayerMode = playerMode
    val playbackState: PlayerMode get() = playerMode
    fun updateEpisode(wrapper: EpisodeWrapper) = setEpisode(wrapper)
    fun playEpisode(wrapper: EpisodeWrapper, action: PlayParam.() -> Unit = {}) = play(wrapper, action)
    fun addModeChangeListener(listener: (PlayerMode) -> Unit) = addPlayerModeListener(listener)
    /**
     * Forwards to addEpisodeStartListener and returns its result.
     */
    fun setEpisodeChangedListener(listener: (EpisodeWrapper) -> Unit) = addEpisodeStartListener(listener)
    fun setEpisodeRecorder(listener: (EpisodeWrapper) -> Unit) = addEpisodeListener(listener)
    fun subscribeEpisode(listener: (EpisodeWrapper) -> Unit) = addEpisodeListener(listener)
}
