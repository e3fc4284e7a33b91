/*
 * Holds the recorder studio's state: the podcast and optional episode parsed from the launching
 * intent, the pilot ids, and the files the audio lives in. loadPilotFromIntent should run before
 * recordingFile is first read, because that file is resolved once from the episode and pilot ids
 * and then kept. Uploads wait for a WaveformLoader's upload result and pass it to PodcasterApi.
 * getAmplitudes prepares the PCM file, then reads amplitudes from it. Flags meant to outlive the
 * screen go through PersistenceHolder.
 */
package io.belvinor.android.podcast.app.recorder.studio.model

import android.content.Context
import android.content.Intent
import android.net.Uri

import io.reactivex.subjects.BehaviorSubject

import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderDataSource
import io.belvinor.android.podcast.app.share.cacheFileFor
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getEnclosureUrl
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.PilotPodId
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.storage.StorageDirs
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.recorder.AacToPcmConverter
import io.belvinor.recorder.AmplitudeFetcher
import io.belvinor.recorder.convert.StereoToMonoConverter
import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

class RecorderModel : RecorderDataSource {

  /**
   * Resolved on first access and cached, so later changes to the episode or pilot ids no longer
   * change the file.
   */
  private val cacheFileLazy by lazy { resolveRecordingFile() }

  /**
   * One fixed name, so every podcast shares the same compressed file.
   */
  override val compressedFile: File =
      File(StorageDirs.filesDir(), "cosmos_recorder_compressed_file.m4a")

  override val recordingFile: File
    get() = cacheFileLazy

  /**
   * Fed by loadPilotFromIntent. podcastSingle gives each subscriber the latest podcast, or waits
   * until one is set.
   */
  private val podSubject: BehaviorSubject<Podcast> = BehaviorSubject.create<Podcast>()
  override val podcastSingle: Single<Podcast>
    get() = podSubject.hide().firstOrError()

  /**
   * Set only when the parsed podcast has a pid; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  override lateinit var podId: String

  override val isPilotMode: Boolean
    get() = isPilotFlag

  private var episode: EpisodeWrapper? = null
  private var pilotPodId: PilotPodId? = null
  private var isPilotFlag = false

  private var uploadPaused = false

  override val isUploadPaused: Boolean
    get() = uploadPaused

  /**
   * An edited episode always uses one fixed PCM file, which getAmplitudes refills by decoding the
   * episode's audio. Otherwise the file is picked from the pilot ids.
   */
  private fun resolveRecordingFile(): File {
    return if (hasEditingEpisode()) {
      File(StorageDirs.filesDir(), "cosmos_recorder_editing_epi_raw_file.pcm")
    } else resolveRecordingFileForPilot()
  }

  /**
   * Returns false when the intent has no parsable podcast, or when it carries an episode lacking
   * an eid or enclosure URL; podSubject and podId then stay unset. The pilot ids are stored even
   * on false, and so is the episode once the podcast has parsed.
   */
  fun loadPilotFromIntent(intent: Intent): Boolean {
    intent.getStringExtra("pilot_id_json").let { json ->
      pilotPodId = json?.fromJsonOrNull(PilotPodId::class.java)
    }
    intent.getStringExtra("pod_json").let { podJson ->
      val podcast = podJson?.fromJsonOrNull(Podcast::class.java) ?: return false
      intent.getStringExtra("epi_json").let { epJson ->
        episode = epJson?.fromJsonOrNull(EpisodeWrapper::class.java)
      }
      val editingEpisode = getEditingEpisode()
      // The enclosure URL is required because getAmplitudes decodes audio from it with non-null
      // assertions.
      if (editingEpisode != null &&
          !(!editingEpisode.getEid().isNullOrEmpty() && !editingEpisode.getEnclosureUrl().isNullOrEmpty())
      ) {
        return false
      }
      // Pilot mode is on when the podcast has no pilot yet.
      isPilotFlag = !podcast.hasPilot
      podSubject.onNext(podcast)
      // A null pid leaves podId unset even though true is returned.
      podcast.pid?.let {
        podId = it
      }
    }
    return true
  }

  override fun uploadEditingAudio(
    id: String,
    title: String,
    m4aUploader: WaveformLoader,
  ): Completable {
    // Waits for the loader's upload result, then registers it as a hosted resource under id with
    // the given title.
    return m4aUploader.getAmplitudeSingle().flatMapCompletable { qiniuFile ->
      PodcasterApi.createHostedResource(id, title, qiniuFile)
    }
  }

  override fun uploadM4aEpisode(
    epiId: String,
    title: String,
    desc: String,
    m4aUploader: WaveformLoader,
  ): Single<EpisodeWrapper> {
    // Updates the existing episode epiId with the new title, description and uploaded audio.
    return m4aUploader.getAmplitudeSingle().flatMap { qiniuFile ->
      PodcasterApi.updateEpisode(epiId, title, desc, qiniuFile).wrapEpisode()
    }
  }

  override fun uploadNewEpisode(
    id: String,
    title: String,
    desc: String,
    m4aUploader: WaveformLoader,
  ): Single<EpisodeWrapper> {
    // Creates a new episode under id from the uploaded audio.
    return m4aUploader.getAmplitudeSingle().flatMap { qiniuFile ->
      PodcasterApi.createEpisode(id, title, desc, qiniuFile).wrapEpisode()
    }
  }

  override fun getAmplitudes(context: Context): Single<List<Float>> {
    val file = recordingFile
    val action = if (hasEditingEpisode()) {
      // The delete runs at call time, before anyone subscribes; the later conversion decodes the
      // episode's enclosure URL into the same file.
      if (file.exists()) file.delete()
      AacToPcmConverter().convertToPcm(context, Uri.parse(getEditingEpisode()!!.getEnclosureUrl()!!), file)
    } else {
      // New recordings are converted from stereo to mono using the same file.
      StereoToMonoConverter.convertStereoToMono(context, file)
    }

    // andThen subscribes to the amplitude fetch only after the conversion completes.
    return action.andThen(AmplitudeFetcher.fetchNormalizedAmplitudes(file))
  }

  override fun setUploadPaused(paused: Boolean) {
    uploadPaused = paused
  }

  override fun pauseOnLeave() {
    // Saved so it outlives this object; nothing here clears it.
    PersistenceHolder.persistence.put("recorder_paused_by_entering_other_activity", true)
  }

  // 是否为编辑录音
  override fun hasEditingEpisode(): Boolean = episode != null

  override fun getEditingEpisode(): EpisodeWrapper? = episode

  /**
   * Reading recordingFile here can trigger its one-time resolution.
   */
  override fun deleteRecordingFile() {
    if (recordingFile.exists()) recordingFile.delete()
  }

  /**
   * Persisted, so a shown tip stays shown across launches; it defaults to false.
   */
  override fun isEditScaleTipShown(): Boolean =
      PersistenceHolder.persistence["popup_tip_recorder_edit_scale_shown", false]

  override fun setEditScaleTipShown(shown: Boolean) {
    PersistenceHolder.persistence.put("popup_tip_recorder_edit_scale_shown", shown)
  }

  /**
   * Prefers an existing cache file for the podcast id, then one for the pilot podcast id. If
   * neither exists, it returns the podcast id's file, or podId's file when there is no podcast id.
   * Example: podcastId p1 with no file and pilotPodcastId q1 with one gives q1's file.
   */
  private fun resolveRecordingFileForPilot(): File {
    val byPodcast = pilotPodId?.podcastId?.let {
      cacheFileFor(it)
    }?.takeIf {
      it.exists()
    }
    if (byPodcast != null) return byPodcast

    val byPilot = pilotPodId?.pilotPodcastId?.let {
      cacheFileFor(it)
    }?.takeIf {
      it.exists()
    }
    if (byPilot != null) return byPilot

    return cacheFileFor(pilotPodId?.podcastId ?: podId)
  }
}
