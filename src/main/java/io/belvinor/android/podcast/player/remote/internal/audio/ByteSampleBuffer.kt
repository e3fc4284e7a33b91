/*
 * Staging arrays for 8-bit samples. The caller fills getBytes() directly, then loadSamples writes
 * the first length entries divided by 127 into getDoubles(), so 127 gives 1.0; later entries keep
 * their older values.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

internal class ByteSampleBuffer {

    private val bytes: ByteArray = ByteArray(1000)
    private val doubles: DoubleArray = DoubleArray(1000)

    fun loadSamples(length: Int) {
        bytes.let {
            (0 until length).map { i ->
                (it[i].toDouble() / Byte.MAX_VALUE)
            }
        }.let {
            it.forEachIndexed { i, value ->
                doubles[i] = value
            }
        }
    }

    fun getBytes() = bytes
    fun getDoubles() = doubles
}
