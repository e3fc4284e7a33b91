/*
 * Immutable comment audio value: a waveform of ints, a url and a duration.
 */
package io.belvinor.android.podcast.remote.model

data class CommentAudio(
    val waveform: List<Int>,
    val url: String,
    val duration: Double
)
