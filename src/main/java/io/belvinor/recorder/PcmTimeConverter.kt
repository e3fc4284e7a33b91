package io.belvinor.recorder

/** Converts between pcm byte counts and microseconds (44100 Hz, 2 bytes per sample). */
object PcmTimeConverter {
    /**
     * 88,200 bytes is one second. Integer division rounds down.
     */
    fun bytesToUs(bytes: Long): Long {
        return bytes * 1_000_000 / 2 / 44100
    }

    fun usToBytes(us: Long): Long {
        return 44100 * us / 1_000_000L * 2
    }
}
