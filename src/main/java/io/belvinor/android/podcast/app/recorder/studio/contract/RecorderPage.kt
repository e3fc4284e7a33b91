package io.belvinor.android.podcast.app.recorder.studio.contract

import android.content.Context

import com.ralrero.podcast.proto.PageName

import io.belvinor.recorder.AudioMaxAmplitude

import io.reactivex.Observable as m_2

/**
 * Operations driven on the studio recorder screen.
 */
interface RecorderPage {
  fun clicks(): m_2<Unit>
  val context: Context

  fun showTip(title: String, content: String)

  fun setTitle(title: String?)
  fun setDurationText(text: String)
  fun setProgress(progress: Int)
  fun setMaxProgress(max: Int)

  fun setSeekPosition(position: Int)

  fun setControls(visible: Boolean, enabled: Boolean)

  fun showAmplitude(amplitude: AudioMaxAmplitude)

  fun setRecordEnabled(enabled: Boolean)
  fun setPlayEnabled(enabled: Boolean)
  fun setSaveEnabled(enabled: Boolean)
  fun setCancelEnabled(enabled: Boolean)
  fun setSaveVisible(visible: Boolean)

  fun setMode(mode: RecorderMode)
  fun setPlayerAction(action: PlayerAction)

  fun setVolume(percent: Float)

  fun resetPlayer()
  fun resetWaveform()
  fun clearWaveform()
  fun hideControls()
  fun finish()

  fun setRecordingVisible(visible: Boolean)
  fun setPauseVisible(visible: Boolean)

  fun setPosition(position: Long)
  fun setPlaying(playing: Boolean)

  fun setPlaybackEnabled(enabled: Boolean)
  fun setEditable(editable: Boolean)

  fun setWaveform(amplitudes: List<Float>)

  /**
   * Callable without an amplitude, which then defaults to null.
   */
  fun updateVolume(amplitude: Float? = null)
  fun setLoading(loading: Boolean)

  fun isRecording(): Boolean
  fun isPermissionGranted(): Boolean

  fun dismissDialog()

  fun showPlaceholder()

  /**
   * Same pair type that the publish and save dialogs pass back to their callbacks.
   */
  fun pageNames(): Pair<PageName, PageName>

  fun currentPosition(): Long
  fun totalDuration(): Long
  fun elapsedMillis(): Long

  fun setOnBack(block: () -> Unit)
  fun setOnCancel(block: () -> Unit)

  fun startAnimation()
  fun stopAnimation()

  fun showMessage(title: String, content: String)

  fun askConfirm(hasPodcast: Boolean, onResult: (Int) -> Unit)

  fun hideKeyboard()

  fun setOnCheckListener(listener: (Boolean) -> Unit)

  fun showEditPrompt(message: String, onConfirm: () -> Unit)

  fun showProgressDialog(message: String, progressText: String, maxProgress: Int, onFinished: () -> Unit)

  /**
   * The second path receives an optional string, the page name pair and a Boolean result callback.
   */
  fun showPublishDialog(
    onPublish1: () -> Unit,
    onPublish2: (String?, Pair<PageName, PageName>, (Boolean) -> Unit) -> Unit,
  )

  fun setRecordingLocked(locked: Boolean)

  fun showDraftTitle(title: String)

  fun setPodcastName(podcastName: String?)

  /**
   * onCancel gets two optional strings, the page name pair and a Boolean result callback.
   */
  fun showSaveDialog(
    podcastName: String,
    defaultTitle: String?,
    onSuccess: () -> Unit,
    onCancel: (String?, String?, Pair<PageName, PageName>, (Boolean) -> Unit) -> Unit,
  )
}
