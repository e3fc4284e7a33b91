/*
 * Handles what happens after a recording is finished: it collects a title, uploads the file, and
 * reports the result. The pilot flow either updates the episode being edited or creates a new one.
 * On success it deletes the local recording, posts a RecordingId for the podcast, closes the page
 * and sends tracking events. The resource flow uploads plain audio and closes the page after a
 * title notice. Both flows build a WaveformLoader from the file and pass its cancel to the dialog.
 */
package io.belvinor.android.podcast.app.pilot.recording

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderDataSource
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderPage
import io.belvinor.android.podcast.app.recorder.studio.data.RecordingId
import io.belvinor.android.podcast.app.recorder.studio.model.WaveformLoader
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.darkColorInt
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.remote.net.toast.ErrorToasts
import io.belvinor.android.podcast.remote.model.Podcast
import java.io.File

object PilotRecordingLauncher {
    fun startPilotUpload(
        podcast: Podcast?,
        m4aFile: File,
        view: RecorderPage,
        model: RecorderDataSource,
        enterTimestampGetter: () -> Long
    ) {
        // A null podcast, or one with a null or empty pid, stops here, so no dialog is shown.
        podcast
            ?.takeIf { !it.pid.isNullOrEmpty() }
            ?.let { pod ->
                val waveformLoader = WaveformLoader(m4aFile)
                // The title and shownotes are prefilled from the episode being edited and are null
                // when creating.
                view.showTitleDialog(
                    model.getEditingEpisode()?.raw?.title,
                    model.getEditingEpisode()?.raw?.shownotes,
                    waveformLoader::cancel
                ) { title, shownote, pageNames, successCallback ->
                    val pid = pod.pid!!
                    // This value is read once, so the toast text, the log type and the success
                    // branch all agree. The tracking call below reads hasEditingEpisode again
                    // instead.
                    val isUpdate = model.hasEditingEpisode()
                    val uploader = if (isUpdate) { // 更新
                        // Precondition: while hasEditingEpisode is true, getEditingEpisode and its
                        // eid must be non-null, or the !! operators throw.
                        model.uploadM4aEpisode(
                            model.getEditingEpisode()!!.eid!!,
                            title,
                            shownote,
                            waveformLoader
                        )
                    } else { // 上传
                        model.uploadNewEpisode(pid, title, shownote, waveformLoader)
                    }
                    uploader.doOnError {
                        // 新增试播单集失败回调
                        successCallback(false)
                        // The custom toast appears only when getToastMessageOrNull returns null.
                        // Any HTTP status code is appended: a failed create with status 500 shows
                        // 创建试播单集失败500, and with no code only the bare text is shown.
                        if ((ErrorToasts.getToastMessageOrNull(it)) == null) {
                            view.showToast(
                                "${if (isUpdate) "更新试播单集失败" else "创建试播单集失败"}${
                                    ErrorToasts.getHttpStatusCode(
                                        it
                                    )?.toString() ?: ""
                                }"
                            )
                        }
                        // The log line is tagged "update" or "create" to match the branch taken
                        // above.
                        val type = if (isUpdate) "update" else "create"
                        Looker.logEvent("$type pilot epi fails url ${ErrorToasts.getRequestUrl(it)} throwable $it")
                    }.doOnSuccess {
                        // The dialog is told about success before the local recording file is
                        // deleted.
                        successCallback(true)
                        model.deleteRecordingFile()
                        // An update closes the page at once. A create first shows the cover popup,
                        // using an empty string when the image or title is missing, and closes
                        // only from the popup's callback. Both paths post RecordingId(pid) before
                        // finish.
                        if (isUpdate) {
                            EventBusHelper.post(RecordingId(pid))
                            view.finish()
                        } else {
                            view.showCoverPopup(
                                pod.image?.middlePicUrl ?: "",
                                pod.title ?: "",
                                pod.darkColorInt
                            ) {
                                EventBusHelper.post(RecordingId(pid))
                                view.finish()
                            }
                        }

                        trackEvent {
                            addPageNames(pageNames)
                            // it.eid comes from the episode the upload returned, not from the
                            // editing episode.
                            addContentInfo(ContentType.PILOT_EPISODE, it.eid)
                            addClickEvent("create_pilot_episode")
                        }

                        // isFinal is true, so RecordingTracker also removes this podcast's track
                        // id after reporting.
                        RecordingTracker.trackRecordingTime(
                            pod.pid,
                            enterTimestampGetter(),
                            pageNames,
                            it.eid,
                            model.hasEditingEpisode(),
                            true
                        )
                    }.subscribe()
                }
            }
    }

    fun startResourceUpload(
        podId: String,
        m4aFile: File,
        view: RecorderPage,
        model: RecorderDataSource
    ) {
        val waveformLoader = WaveformLoader(m4aFile)
        // The dialog's second value is ignored because resources take only a title.
        view.showLeaveDialog(waveformLoader::cancel) { title, _, successCallback ->
            model.uploadEditingAudio(podId, title, waveformLoader).doOnError {
                successCallback(false)
                if ((ErrorToasts.getToastMessageOrNull(it)) == null) {
                    view.showToast("创建资源失败${ErrorToasts.getHttpStatusCode(it)?.toString() ?: ""}")
                }
                Looker.logEvent("create resource fails url ${ErrorToasts.getRequestUrl(it)} throwable $it")
            }.doOnComplete {
                successCallback(true)
                model.deleteRecordingFile()
                // The page closes only after the title notice calls back.
                view.showTitleNotice(title) {
                    view.finish()
                }
            }.subscribe()
        }
    }
}
