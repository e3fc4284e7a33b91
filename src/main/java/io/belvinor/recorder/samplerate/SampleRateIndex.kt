/*
 * Maps a sample rate in hertz to its table index; an unlisted rate gives null.
 */
package io.belvinor.recorder.samplerate

object SampleRateIndex {
    private val indexBySampleRate = mapOf(
        96000 to 0x00,
        88200 to 0x01,
        64000 to 0x02,
        48000 to 0x03,
        44100 to 0x04,
    )

    fun indexOf(sampleRate: Int): Int? = indexBySampleRate[sampleRate]
}
