/*
 * Argument-error type with no message, recognised by isPlaybackArgumentException.
 */
package io.belvinor.android.podcast.app.player.episode

class PlaybackArgumentException : IllegalArgumentException()
