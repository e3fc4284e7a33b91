/*
 * Four player states. INVALID is the fallback that toPlayerStatus returns for any unrecognized
 * playback code.
 */
package io.belvinor.android.podcast.player.contract

enum class PlayerStatus {
    INVALID,
    READY,
    BUFFERING,
    ENDED
}
