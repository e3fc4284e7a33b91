package io.belvinor.android.podcast.player.contract

import com.google.android.exoplayer2.Player

// Maps an ExoPlayer playback state to PlayerStatus.
@Suppress("ComplexMethod")
fun toPlayerStatus(playbackState: Int): PlayerStatus {
    // Any other code, such as STATE_IDLE or a negative value, yields INVALID instead of throwing.
    return when (playbackState) {
        Player.STATE_BUFFERING -> PlayerStatus.BUFFERING
        Player.STATE_READY -> PlayerStatus.READY
        Player.STATE_ENDED -> PlayerStatus.ENDED
        else -> PlayerStatus.INVALID
    }
}
