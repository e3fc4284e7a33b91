/*
 * Forwards each duration value to the view's notifyDurationChange.
 */
package io.belvinor.recorder.widget

internal class DurationChangeNotifier(private val view: AudioAmpTimeView) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        view.notifyDurationChange(p1)
    }
}
