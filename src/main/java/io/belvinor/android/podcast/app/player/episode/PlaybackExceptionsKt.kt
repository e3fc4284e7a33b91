/*
 * True only when the throwable is a PlaybackArgumentException or a subclass of it.
 */
package io.belvinor.android.podcast.app.player.episode

fun Throwable.isPlaybackArgumentException(): Boolean = this is PlaybackArgumentException
