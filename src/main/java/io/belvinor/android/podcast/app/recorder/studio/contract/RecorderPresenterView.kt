package io.belvinor.android.podcast.app.recorder.studio.contract

/**
 * User clicks and lifecycle and player events that the recorder screen passes on.
 */
interface RecorderPresenterView {
  fun onPermissionResult(granted: Boolean)
  fun onPlayClick()
  fun onProgressChanged(duration: Long, progress: Long)
  fun onAmplitudesReady(amplitudes: List<Pair<Long, Long>>)
  fun onStateChanged(recording: Boolean, playing: Boolean)
  fun onResume()
  fun onPause()
  fun onDestroy()
  fun onEditClick()
  fun onSaveClick()
  fun onCancelClick()
  fun onVolumeClick()
  fun onRewriteClick()
  fun onAgreementClick()
  fun onBackClick()
  fun onRecordClick()
  fun onPauseClick()
  fun onStopClick()
}
