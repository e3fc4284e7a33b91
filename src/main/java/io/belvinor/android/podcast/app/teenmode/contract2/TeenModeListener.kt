/*
 * Single-action callback; TeenModePresenter implements it by resetting its view.
 */
package io.belvinor.android.podcast.app.teenmode.contract2

interface TeenModeListener {
    fun onAction()
}
