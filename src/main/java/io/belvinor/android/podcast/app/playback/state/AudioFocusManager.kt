/*
 * Declares a focus check and a registry of DuckingHandler callbacks, whose applyVolume receives
 * whether to duck.
 */
package io.belvinor.android.podcast.app.playback.state

interface AudioFocusManager {
    fun hasAudioFocus(): Boolean

    fun addCallback(callback: DuckingHandler)
    fun removeCallback(callback: DuckingHandler)

    abstract class DuckingHandler(val lowVolumeOnDuckFunc: () -> Boolean) {

        open val duckVolume = 1

        abstract fun applyVolume(duck: Boolean)
    }
}
