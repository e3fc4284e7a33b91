package io.belvinor.android.podcast.app.recorder.studio.contract

/**
 * User clicks and lifecycle and player events that the recorder screen passes on.
 */
interface RecorderPresenterView {
  /** The main button: record, pause, rewrite or play, by state. */
  fun onPrimaryClicked()
  /** The track play button. */
  fun onPlayPressed()
  /** The edit entry: enters edit mode. */
  fun onEditPaused()
  /** The exit (cancel in edit mode) button. */
  fun onExitClicked()
  /** The complete (save in edit mode) button. */
  fun onFinishClicked()
  fun onDeleteClicked()
  /** Split at the baseline. */
  fun onEditClicked()
  /** Undo. */
  fun onDiscardClicked()
  /** Redo. */
  fun onCancelClicked()
  fun onCloseRequested()
  /** A touch on the waveform pauses playback. */
  fun onPauseRequested()
  /** Whether the baseline is at the end of the recording. */
  fun onAudioFocusChanged(isMuted: Boolean)
  fun onProgressChanged(posMillis: Long, durationMs: Long)
  fun onSkipRangesChanged(skipPosMillisRanges: List<Pair<Long, Long>>)
  /** Undo (sticky) or redo availability. */
  fun onResetOnLeaveChanged(sticky: Boolean, value: Boolean)
  /** An audio device came or went: a running take is paused. */
  fun onRecordToggled()
  /** The page came back: the microphone permission is checked again. */
  fun onRecordPermissionNeeded()
  fun onDestroy()
}
