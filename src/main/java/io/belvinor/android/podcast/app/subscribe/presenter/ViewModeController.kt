/*
 * Tracks the subscription page's style mode, reading it from the model on every access instead of
 * caching it. It calls a single listener, replaced by each setListener, whenever a change is
 * stored.
 */
package io.belvinor.android.podcast.app.subscribe.presenter

import io.belvinor.android.podcast.app.subscribe.contract.SubscribeListView

// Style modes: 1 = cover wall, 2 = list
class ViewModeController(private val model: SubscribeListView) {

    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: ((Int) -> Unit)) {
        this.listener = listener
        // The listener is called at once with the current mode so it starts in sync.
        listener.invoke(styleMode)
    }

    private fun getStyleMode(): Int = model.getStyleMode()

    @get:JvmName("currentStyleMode")
    private var styleMode: Int
        get() = getStyleMode()
        set(style) {
            // Writes and notifies only on a real change.
            if (model.getStyleMode() != style) {
                model.setStyleMode(style)
                notifyStyleChanged(style)
            }
        }

    val isCoverMode: Boolean
        get() = styleMode == 1

    private fun notifyStyleChanged(style: Int) {
        listener?.invoke(style)
    }

    fun toggleStyle() {
        styleMode = if (styleMode == 1) 2 else 1
    }

    fun switchToCover() {
        if (styleMode != 1) toggleStyle()
    }
}
