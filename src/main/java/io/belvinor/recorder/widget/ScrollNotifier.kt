/*
 * Forwards each scroll offset to the view's notifyScroll.
 */
package io.belvinor.recorder.widget

internal class ScrollNotifier(private val view: AudioAmpTimeView) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        view.notifyScroll(p1)
    }
}
