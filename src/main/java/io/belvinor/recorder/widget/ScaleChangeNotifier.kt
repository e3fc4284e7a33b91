/*
 * Forwards each (millis, pixels) pair to the view's notifyScaleChange.
 */
package io.belvinor.recorder.widget

internal class ScaleChangeNotifier(private val view: AudioAmpTimeView) :
    Function1<Pair<Int, Int>, Unit> {
    override fun invoke(p1: Pair<Int, Int>) {
        view.notifyScaleChange(p1)
    }
}
