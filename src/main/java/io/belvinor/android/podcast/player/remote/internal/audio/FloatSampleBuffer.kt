/*
 * Staging arrays for float samples. The caller fills getFloats() directly, then loadSamples copies
 * the first length entries unchanged into getDoubles(); later entries keep their older values.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

internal class FloatSampleBuffer {
    private val floats: FloatArray = FloatArray(1000)
    private val doubles: DoubleArray = DoubleArray(1000)

    fun loadSamples(length: Int) {
        floats.let {
            (0 until length).map { i ->
                (it[i].toDouble())
            }
        }.let {
            it.forEachIndexed { i, value ->
                doubles[i] = value
            }
        }
    }

    fun getDoubles() = doubles
    fun getFloats() = floats
}
