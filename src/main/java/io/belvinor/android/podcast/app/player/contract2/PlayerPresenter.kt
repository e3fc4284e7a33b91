package io.belvinor.android.podcast.app.player.contract2

/** Contract for the player presenter. */
interface PlayerPresenter {

  fun start()

  /**
   * The implementation ignores this call unless runIfAllowed's checks pass.
   */
  fun togglePlay()

  fun seekBy(deltaMillis: Long)

  fun release()
}
