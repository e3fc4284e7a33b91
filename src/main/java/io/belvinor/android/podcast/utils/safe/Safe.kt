package io.belvinor.android.podcast.utils.safe

import io.belvinor.android.podcast.utils.log.Logger2

/** Runs [block], logging and swallowing any exception it throws. */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Logger2.severe("runSafely: $e")
    }
}
