package io.belvinor.android.podcast.app.appwidget.player.controller

import io.belvinor.android.podcast.app.player.contract2.PlayerPresenter

/**
 * The widget actions of one player widget provider, carried out by its player presenter.
 */
class PlayerWidgetController(private val presenter: PlayerPresenter) {

    fun render() {
        presenter.start()
    }

    fun seek(offsetMillis: Long) {
        presenter.seekBy(offsetMillis)
    }

    fun playPause() {
        presenter.togglePlay()
    }

    fun release() {
        presenter.release()
    }
}
