package io.belvinor.recorder

/**
 * Anything that reports the max amplitude of each recorded 10 ms chunk, such as [PcmRecorder].
 * The returned function removes the listener again.
 */
interface MaxAmplitudeSource {
    fun addAmplitudeListener(listener: (AudioMaxAmplitude) -> Unit): () -> Unit
}
