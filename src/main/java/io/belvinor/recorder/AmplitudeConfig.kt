/*
 * Holds the PCM byte count for 10 ms, which is 441 samples of 2 bytes, or 882 bytes.
 */
package io.belvinor.recorder

object AmplitudeConfig {
    val bytesPer10Ms = PcmTimeConverter.usToBytes(10_000L).toInt()
}
