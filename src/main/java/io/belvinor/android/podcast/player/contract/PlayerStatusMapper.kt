package io.belvinor.android.podcast.player.contract

// Maps a numeric playback state (2 buffering, 3 ready, 4 ended) to PlayerStatus.
@Suppress("ComplexMethod")
fun toPlayerStatus(playbackState: Int): PlayerStatus {
    // Any other code, such as 1 or a negative value, yields INVALID instead of throwing.
    return when (playbackState) {
        2 -> PlayerStatus.BUFFERING
        3 -> PlayerStatus.READY
        4 -> PlayerStatus.ENDED
        else -> PlayerStatus.INVALID
    }
}
