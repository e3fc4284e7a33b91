/*
 * Pairs a chunk's peak sample with the index of its 10 ms chunk.
 */
package io.belvinor.recorder

data class AudioMaxAmplitude(val maxAmp: Int, val indexOf10Ms: Int) {
    /** 将最大振幅归一化到0-1的范围 */
    val normalizedAmplitude: Float
        get() = maxAmp.toFloat() / Short.MAX_VALUE
}
