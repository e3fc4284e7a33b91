package io.belvinor.android.podcast.app.recorder.studio.contract

import android.content.Context

import com.ralrero.podcast.proto.PageName

import io.belvinor.recorder.AudioMaxAmplitude

import io.reactivex.Observable

/**
 * Operations driven on the studio recorder screen.
 */
interface RecorderPage {
  val context: Context

  /** Duration of the whole waveform, skipped ranges included. */
  val durMillisIgnoreSkip: Long
  val skippedDurMillis: Long
  /** Position under the baseline, skipped ranges included. */
  val posMillis: Long

  /**
   * Same pair type that the publish and save dialogs pass back to their callbacks.
   */
  val pageNames: Pair<PageName, PageName>

  /** Emits once when the page's views go away. */
  fun closeEvents(): Observable<Unit>

  fun setLoadingDraftVisible(visible: Boolean)
  fun setLoadingDraftText(textRes: Int)
  fun setEditMode(editMode: Boolean)

  /** Returns whether the tip was shown. */
  fun showEditScaleTip(): Boolean

  fun pauseEdit()
  fun seekEdit(edit: Long)
  fun setPodText(text: String)
  fun setMaxAmplitude(maxAmp: AudioMaxAmplitude)
  fun setMoveEnabled(isEnable: Boolean)
  fun resetWaveform()
  fun resetRecorder()
  fun setCancelEnabled(enable: Boolean)
  fun setRecording(isRecording: Boolean)
  fun setRecordService(isRecording: Boolean)
  fun setPcmFractions(pcmFractions: List<Float>)
  fun stopPlayback()
  fun pausePlayback()
  fun startEdit()
  fun resumeRecording()

  /** Edits at the baseline: cut the part around it, split there, undo and redo. */
  fun deleteSelection()
  fun splitAtCursor()
  fun undoEdit()
  fun redoEdit()

  fun setLedState(led: RecorderMode)
  fun setMainButton(state: PlayerAction)
  fun setMainBtnDescription(description: String)
  fun setMainBtnEnabled(enable: Boolean)
  fun setMainBtnBackground(resId: Int)
  fun setTranscoding(transcoding: Boolean)
  fun setTranscodingProgress(progress: Float)
  fun setSaveEnabled(enable: Boolean)
  fun setTimeText(posText: String, durText: String)
  fun checkPermission(permission: String)
  fun setTrackPlayIcon(play: Boolean)
  fun setTrackPlayVisible(visible: Boolean)
  fun isAtEnd(): Boolean
  fun setUndoRedoState(isUndoOp: Boolean, canDo: Boolean)
  fun setEditEntryEnabled(enable: Boolean)

  /**
   * Callable without a volume, which then follows the waveform under the baseline.
   */
  fun updateVolume(volume: Float? = null)

  fun loadPodCover(coverUrl: String?, podName: String?)

  fun confirmCancelEdit(callback: () -> Unit)
  fun confirmExitEditing(callback: () -> Unit)
  fun confirmSaveAudio(callback: (Boolean) -> Unit)

  /** The callback gets 0 to publish, 1 to upload to the library, 2 to save a draft. */
  fun showMoreOptions(canPublishRecordNow: Boolean, callback: (Int) -> Unit)

  fun showLeaveDialog(
    onCancel: () -> Unit,
    callback: (preTitle: String, pageNames: Pair<PageName, PageName>, onFailure: (Boolean) -> Unit) -> Unit
  )

  fun showCoverPopup(imageUrl: String, title: String, pageNameRes: Int, callback: () -> Unit)
  fun showTitleNotice(title: String, callback: () -> Unit)

  fun showTitleDialog(
    title: String?,
    defaultTitle: String?,
    onCancel: () -> Unit,
    callback: (
      newTitle: String, preTitle: String, pageName: Pair<PageName, PageName>,
      doDismiss: (Boolean) -> Unit
    ) -> Unit
  )

  fun showToast(text: String)
  fun showToastRes(resId: Int)
  fun showUploadingDialog()
  fun dismissDialog()
  fun finish()
}
