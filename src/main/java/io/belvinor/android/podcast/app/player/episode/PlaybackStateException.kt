/*
 * State-error type that carries the causing throwable as its cause.
 */
package io.belvinor.android.podcast.app.player.episode

class PlaybackStateException(cause: Throwable) : IllegalStateException(cause)
