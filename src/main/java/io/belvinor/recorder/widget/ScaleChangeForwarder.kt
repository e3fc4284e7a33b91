/*
 * Passes each scale pair straight to the bound time view's scale handler.
 */
package io.belvinor.recorder.widget

internal class ScaleChangeForwarder(
    private val timeView: AudioAmpTimeView
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(scale: Pair<Int, Int>) {
        timeView.notifyScaleChange(scale)
    }
}
