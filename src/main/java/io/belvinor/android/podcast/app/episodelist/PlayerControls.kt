package io.belvinor.android.podcast.app.episodelist

import h.b.m_2

interface PlayerControls {
  fun onStart()
  fun setMuted(isMuted: Boolean)
  fun getPlayingState(): m_2<Boolean>
  fun setPlaying(isPlaying: Boolean)
  fun setOnFinished(onFinished: () -> Unit)
  fun pause()
  fun stop()
}
