/*
 * Cause behind a play or pause change: none given, or audio focus.
 */
package io.belvinor.android.podcast.app.player.episode

enum class PlayPauseReason {
    NONE,
    AUDIO_FOCUS
}
