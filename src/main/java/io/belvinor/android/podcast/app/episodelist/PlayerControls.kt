package io.belvinor.android.podcast.app.episodelist

import io.reactivex.Observable

interface PlayerControls {
  fun onStart()
  fun setMuted(isMuted: Boolean)
  fun getPlayingState(): Observable<Boolean>
  fun setPlaying(isPlaying: Boolean)
  fun setOnFinished(onFinished: () -> Unit)
  fun pause()
  fun stop()
  fun showTipIfNeeded()
}
