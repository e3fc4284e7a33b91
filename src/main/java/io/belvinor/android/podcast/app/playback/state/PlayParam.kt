/*
 * Carries the mutable settings of one play request for an episode: seek position, whether to start
 * at once, player mode, tracking switches and a default start position. Tracking params are filled
 * in lazily by initTrackParams or build, or replaced whole by configTrack, which validates them
 * first. Many properties are extra names that read and write the same backing fields, so a write
 * through one name shows through all of them.
 */
package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.app.tracking.play.params.PlayTrackParams
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class PlayParam(
    val epiWrapper: EpisodeWrapper,
    var seekPosMillis: Long? = null,
    var playImmediate: Boolean = true,
    var playerMode: PlayerMode = PlayerMode.NORMAL,
    var disableTrack: Boolean = false,
    var defaultStartPosMillis: Long? = null,
    var trackOnSeek: Boolean = false
) {
    /**
     * The setter is private, yet trackingConfig, configTrack and copyFrom can all replace this
     * value.
     */
    var trackParams: PlayTrackParams? = null
        private set

    fun initTrackParams() {
        // Does nothing once params exist, so params set by configTrack, copyFrom or trackingConfig
        // are kept rather than rebuilt.
        if (trackParams == null) {
            trackParams = PlayTracker.createParam(epiWrapper)
        }
    }

    fun getEid() = epiWrapper.getEid()

    // The other names the callers use for the fields above.
    val episodeWrapper: EpisodeWrapper get() = epiWrapper
    val episodeId: String? get() = getEid()
    var initialPos: Long?
        get() = seekPosMillis
        set(value) {
            seekPosMillis = value
        }
    /**
     * Read-only view of seekPosMillis, unlike initialPos, which can also write it.
     */
    val startPosMillis: Long? get() = seekPosMillis
    var playDirectly: Boolean
        get() = playImmediate
        set(value) {
            playImmediate = value
        }
    /**
     * playDirectly and autoPlay both write playImmediate, so setting one changes what the other
     * reads.
     */
    var autoPlay: Boolean
        get() = playImmediate
        set(value) {
            playImmediate = value
        }
    /**
     * Inverse of disableTrack: setShouldTrack(false) sets disableTrack to true.
     */
    val shouldTrack: Boolean get() = !disableTrack
    fun setShouldTrack(track: Boolean) {
        disableTrack = !track
    }
    /**
     * Station playback sets this to false, to play without opening the player page. Nothing
     * reads it.
     */
    var showPlayer: Boolean = true
    var trackingConfig: PlayTrackParams?
        get() = trackParams
        set(value) {
            trackParams = value
        }

    /**
     * Called once the caller's block has run: tracking gets its params if the block set none.
     */
    fun build() = initTrackParams()

    fun configTrack(action: (PlayTrackParams) -> Unit) {
        // A fresh object is built on each call, so earlier params are replaced, not merged.
        // validate runs before the assignment, so a validate that throws leaves the old params in
        // place.
        val param = PlayTrackParams()
        action(param)
        param.validate()
        trackParams = param
    }

    // Takes every setting of the given param except its episode
    fun copyFrom(param: PlayParam) {
        // trackParams ends up as the same object as the source's, and showPlayer is not taken, so
        // it keeps its own value.
        seekPosMillis = param.seekPosMillis
        playImmediate = param.playImmediate
        playerMode = param.playerMode
        disableTrack = param.disableTrack
        trackParams = param.trackParams
        defaultStartPosMillis = param.defaultStartPosMillis
        trackOnSeek = param.trackOnSeek
    }

    /**
     * trackParams and showPlayer are left out, so two requests that differ only in tracking params
     * or showPlayer compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayParam) return false

        if (epiWrapper != other.epiWrapper) return false
        if (seekPosMillis != other.seekPosMillis) return false
        if (playImmediate != other.playImmediate) return false
        if (playerMode != other.playerMode) return false
        if (disableTrack != other.disableTrack) return false
        if (defaultStartPosMillis != other.defaultStartPosMillis) return false
        if (trackOnSeek != other.trackOnSeek) return false

        return true
    }

    override fun hashCode(): Int {
        var result = epiWrapper.hashCode()
        // A null position hashes as 0, in line with equals, where two nulls match.
        result = 31 * result + (seekPosMillis?.hashCode() ?: 0)
        result = 31 * result + (if (playImmediate) 1 else 0)
        result = 31 * result + playerMode.hashCode()
        result = 31 * result + (if (disableTrack) 1 else 0)
        result = 31 * result + (defaultStartPosMillis?.hashCode() ?: 0)
        result = 31 * result + (if (trackOnSeek) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EpiPlayParam(epiWrapper=$epiWrapper, eid=${epiWrapper.getEid()}, seekPosMillis=$seekPosMillis, playImmediate=$playImmediate, playerMode=$playerMode, disableTrack=$disableTrack, defaultStartPosMillis=$defaultStartPosMillis, trackOnSeek=$trackOnSeek)"
    }
}
