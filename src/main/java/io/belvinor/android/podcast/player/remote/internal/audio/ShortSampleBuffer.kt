/*
 * Staging arrays for 16-bit samples. The caller fills getShorts() directly, then loadSamples
 * writes the first length entries divided by 32767 into getDoubles(), so 16384 gives about 0.5;
 * later entries keep their older values.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

internal class ShortSampleBuffer {
    private val shorts: ShortArray = ShortArray(1000)
    private val doubles: DoubleArray = DoubleArray(1000)

    fun loadSamples(length: Int) {
        shorts.let {
            (0 until length).map { i ->
                (it[i].toDouble() / Short.MAX_VALUE)
            }
        }.let {
            it.forEachIndexed { i, value ->
                doubles[i] = value
            }
        }
    }

    fun getDoubles() = doubles
    fun getShorts() = shorts
}
