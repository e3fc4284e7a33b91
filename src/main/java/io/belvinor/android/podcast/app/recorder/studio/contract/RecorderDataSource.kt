/*
 * Declares what the recorder studio needs from its data layer: the podcast, the raw and compressed
 * audio files, audio uploads, waveform amplitudes and a few saved flags. Each upload method takes
 * a WaveformLoader for the audio. In RecorderModel, each upload waits for that loader's result
 * before calling the server.
 */
package io.belvinor.android.podcast.app.recorder.studio.contract

import android.content.Context

import io.belvinor.android.podcast.app.recorder.studio.model.WaveformLoader
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

interface RecorderDataSource {
  val podId: String
  val podcastSingle: Single<Podcast>
  val recordingFile: File
  val compressedFile: File
  val isPilotMode: Boolean

  fun uploadM4aEpisode(
    epiId: String,
    title: String,
    desc: String,
    m4aUploader: WaveformLoader,
  ): Single<EpisodeWrapper>

  fun uploadNewEpisode(
    id: String,
    title: String,
    desc: String,
    m4aUploader: WaveformLoader,
  ): Single<EpisodeWrapper>

  fun uploadEditingAudio(id: String, title: String, m4aUploader: WaveformLoader): Completable

  /**
   * In RecorderModel the recording file is first rebuilt as PCM, then its normalized amplitudes
   * are read.
   */
  fun getAmplitudes(context: Context): Single<List<Float>>

  fun deleteRecordingFile()

  val isUploadPaused: Boolean
  fun setUploadPaused(paused: Boolean)

  fun pauseOnLeave()

  /**
   * Null when the studio records new audio instead of editing an existing episode.
   */
  fun getEditingEpisode(): EpisodeWrapper?

  fun hasEditingEpisode(): Boolean

  fun isEditScaleTipShown(): Boolean
  fun setEditScaleTipShown(shown: Boolean)
}
