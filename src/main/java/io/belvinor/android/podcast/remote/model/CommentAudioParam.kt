/*
 * Pairs an audio value of any type with its waveform; equality compares both.
 */
package io.belvinor.android.podcast.remote.model

data class CommentAudioParam(
  val audio: Any,
  val waveform: List<Int>
)
