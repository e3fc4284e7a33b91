/*
 * Finds the largest sample in a block of 16-bit little-endian PCM bytes.
 */
package io.belvinor.recorder

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** 计算一段音频数据中的最大振幅 */
object MaxAmplitudeCalculator {
    fun getMaxAmpFromArray(array: ByteArray): Int {
        return computeMaxAmp(array)
    }

    private fun computeMaxAmp(ba: ByteArray): Int {
        val ar = toShortArray(ba)
        if (ar.isEmpty()) {
            return 0
        }
        // Values are compared as signed, so the result is the highest positive peak, and a block
        // of only negative samples returns its least negative one.
        var max = ar[0]

        for (i in 1 until ar.size) {
            if (max < ar[i]) {
                max = ar[i]
            }
        }
        return max.toInt()
    }

    private fun toShortArray(audio: ByteArray): ShortArray {
        // An odd trailing byte is dropped.
        val short = ShortArray(audio.size / 2)
        ByteBuffer.wrap(audio)
            .order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()
            .get(short)
        return short
    }
}
