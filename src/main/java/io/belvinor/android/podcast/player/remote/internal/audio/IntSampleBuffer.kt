/*
 * Staging arrays for 32-bit samples. The caller fills getInts() directly, then loadSamples writes
 * the first length entries divided by Int.MAX_VALUE into getDoubles(), so 1073741824 gives about
 * 0.5; later entries keep their older values.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

internal class IntSampleBuffer {
    private val ints: IntArray = IntArray(1000)
    private val doubles: DoubleArray = DoubleArray(1000)

    fun loadSamples(length: Int) {
        ints.let {
            (0 until length).map { i ->
                (it[i].toDouble() / Int.MAX_VALUE)
            }
        }.let {
            it.forEachIndexed { i, value ->
                doubles[i] = value
            }
        }
    }

    fun getDoubles() = doubles
    fun getInts() = ints
}
