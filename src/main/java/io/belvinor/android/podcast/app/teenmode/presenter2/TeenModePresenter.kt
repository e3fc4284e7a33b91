/*
 * Handles the single listener action by resetting its view, which scrolls to the top and starts a
 * refresh.
 */
package io.belvinor.android.podcast.app.teenmode.presenter2

import io.belvinor.android.podcast.app.teenmode.contract2.TeenModeListener
import io.belvinor.android.podcast.app.teenmode.contract2.TeenModeView

class TeenModePresenter(private val view: TeenModeView) : TeenModeListener {
    override fun onAction() {
        view.reset()
    }

}
