/*
 * Passes each horizontal scroll delta straight to the bound time view.
 */
package io.belvinor.recorder.widget

internal class ScrollForwarder(
    private val timeView: AudioAmpTimeView
) : (Int) -> Unit {
    override fun invoke(dX: Int) {
        timeView.notifyScroll(dX)
    }
}
