/*
 * Keeps the playback speed state for the current episode and pushes it to the episode player and
 * to the registered SpeedViews. switchEpisode loads the speed data carried by a PlayData, while
 * setSpeed and updateRadioMode apply changes and write them through the play speed DB APIs.
 * isRadio picks the speed in effect: true uses podSpeed, stored per podcast id, and false uses
 * commonSpeed. A null isRadio means no speed data is loaded. loadAllSpeeds and refreshSpeeds move
 * stored speeds to and from PlaybackRateRepository.
 */
package io.belvinor.android.podcast.app.playback.control

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.PlayData
import io.belvinor.android.podcast.database.playspeed.PlaySpeedDBApi
import io.belvinor.android.podcast.database.playspeed.PodPlaySpeedDbApi
import io.belvinor.android.podcast.database.playspeed.SpecialPlaySpeedDbApi
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.remote.api.PlaybackRateRepository

object PlaySpeedManager {

  private var currentPlayData: PlayData? = null

  private var commonSpeed: Float? = null
  /**
   * Stays null until switchEpisode receives speed data, and while it is null setSpeed stores
   * nothing.
   */
  private var isRadio: Boolean? = null
  private var podSpeed: Float? = null

  private val views = mutableSetOf<SpeedView>()

  /**
   * Sends the stored common speed and per-podcast map to createBackup. Nothing runs until the
   * caller subscribes.
   */
  fun loadAllSpeeds(): Completable {
    return PlaySpeedDBApi
      .allSpeed()
      .flatMapCompletable { (commonSpeed, podSpeedMap) ->
        PlaybackRateRepository.createBackup(commonSpeed, podSpeedMap)
      }
  }

  fun setSpeed(
    triggerView: SpeedView,
    speed: Float
  ) {
    applySpeedToPlayer(speed)

    // With isRadio null, the speed still reaches the player and views but is not stored.
    isRadio?.let {
      if (it) {
        savePodSpeed(speed)
      } else {
        saveCommonSpeed(speed)
      }
    }

    // The view that made the change is skipped.
    forEachView {
      if (this != triggerView) {
        changeSpeed(speed)
      }
    }
  }

  /**
   * Returns a function that unregisters the view. A new view receives the mode and speed only if
   * the speed for the current mode is known.
   */
  fun registerView(view: SpeedView): () -> Unit {
    views += view

    isRadio?.let { isTargetRadio ->
      val playSpeed = if (isTargetRadio) {
        podSpeed
      } else {
        commonSpeed
      }
      if (playSpeed != null) {
        view.setRadioMode(isTargetRadio)
        view.changeSpeed(playSpeed)
      }
    }

    return {
      views -= view
    }
  }

  fun switchEpisode(newData: PlayData?) {
    // Episodes are compared by podcast id, so a switch within the same podcast keeps the current
    // state.
    val oldEid = currentPlayData?.playInfo?.episodeWrapper?.getPodcastPid()
    val newEid = newData?.playInfo?.episodeWrapper?.getPodcastPid()
    if (oldEid != newEid) {
      // The previous common speed overrides the one in newData, so it carries across podcasts,
      // while podSpeed comes fresh from newData.
      val backupCommonSpeed = commonSpeed

      commonSpeed = null
      isRadio = null
      podSpeed = null

      // If newData or its speed is null, all three values stay cleared.
      newData?.speed?.let { playSpeedData ->
        if (backupCommonSpeed != null) {
          playSpeedData.commonSpeed = backupCommonSpeed
        }

        commonSpeed = playSpeedData.commonSpeed
        podSpeed = playSpeedData.podSpeed

        val speed = playSpeedData.effectiveSpeed

        forEachView {
          setRadioMode(playSpeedData.isPodSpeedSet)
          changeSpeed(speed)
        }

        applySpeedToPlayer(speed)
        isRadio = playSpeedData.isPodSpeedSet
      }

      // The first switch, from no podcast, uploads nothing.
      if (oldEid != null) {
        uploadSpeedIfNeeded()
      }
    }

    currentPlayData = newData
  }

  fun updateRadioMode(triggerView: SpeedView, radio: Boolean) {
    isRadio = radio
    // Turning the per-podcast mode on stores the current commonSpeed as this podcast's speed, so
    // podSpeed starts equal to it.
    if (radio) {
      commonSpeed?.also(::savePodSpeed)
      currentPlayData?.speed?.commonSpeed?.also(::saveCommonSpeed)
    } else {
      // Turning it off deletes this podcast's stored speed and sends views, with shouldSwitchMode
      // true, and the player back to commonSpeed.
      currentEid?.also { PodPlaySpeedDbApi.removePodSpeed(it).subscribe() }
      commonSpeed?.also { speed ->
        forEachView { changeSpeed(speed, true) }
        applySpeedToPlayer(speed)
      }
    }

    forEachView {
      if (this != triggerView) {
        setRadioMode(radio)
      }
    }
  }

  /**
   * Whenever the stored flag reports no common speed, fetches rates from PlaybackRateRepository
   * and saves them locally.
   */
  fun refreshSpeeds() {
    SpecialPlaySpeedDbApi
      .observeHasCommonSpeed()
      .filter(::isFalse)
      .flatMapSingle(::loadSpeedSource)
      .flatMapCompletable(::saveSpeedsFromPair)
      .subscribe()
  }

  private fun saveSpeedsFromPair(pair: Pair<Float?, Map<String, Float>>): CompletableSource {
    val (commonSpeed, podSpeeds) = pair
    return PlaySpeedDBApi.saveSpeeds(commonSpeed, podSpeeds)
  }

  private fun isFalse(it: Boolean) = !it

  private fun loadSpeedSource(it: Boolean) = PlaybackRateRepository.getPlaybackRates()

  /**
   * Only a logged-in account backs up speeds, and the result is not observed.
   */
  private fun uploadSpeedIfNeeded() {
    if (!network.service.ServiceLocator.account.isLogin()) {
      return
    }

    loadAllSpeeds().subscribe()
  }

  /**
   * Podcast id of the current episode, used as the key for per-podcast speeds.
   */
  private val currentEid: String?
    get() = currentPlayData?.run { playInfo?.episodeWrapper?.getPodcastPid() }

  private fun savePodSpeed(speed: Float) {
    currentEid?.also {
      PodPlaySpeedDbApi.savePodSpeed(it, speed).subscribe()
    }
    podSpeed = speed
  }

  private fun saveCommonSpeed(speed: Float) {
    SpecialPlaySpeedDbApi
      .saveCommonSpeed(speed)
      .subscribe()
    commonSpeed = speed
  }

  private fun applySpeedToPlayer(speed: Float) {
    PlayerManager
      .episodePlayer
      .controller
      .speed = speed
  }

  /**
   * Iterates a copy, so a callback may register or unregister views during the loop.
   */
  private inline fun forEachView(block: SpeedView.() -> Unit) {
    views.toList().forEach { it.block() }
  }
}
