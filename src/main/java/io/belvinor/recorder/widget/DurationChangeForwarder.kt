/*
 * Passes each duration change in milliseconds straight to the bound time view.
 */
package io.belvinor.recorder.widget

internal class DurationChangeForwarder(
    private val timeView: AudioAmpTimeView
) : (Long) -> Unit {
    override fun invoke(durationMillis: Long) {
        timeView.notifyDurationChange(durationMillis)
    }
}
