/*
 * The three states a play button can show.
 */
package io.belvinor.android.podcast.app.player.control

enum class PlayButtonState { PLAY, PAUSE, BUFFERING }
