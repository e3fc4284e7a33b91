/*
 * Repository for the pilot edit screen that holds a fixed podcast or episode and calls the
 * podcaster and upload APIs. Uploading a cover records its result in a replay subject. A later
 * podcast save waits for that first result and sends it with the new title and description.
 * Episode saves ignore uploads.
 */
package io.belvinor.android.podcast.app.episodeedit.remote

import io.reactivex.subjects.ReplaySubject
import io.reactivex.Single
import io.belvinor.android.podcast.app.episodeedit.api.EpisodeEditSource
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.api.UploadApi
import io.belvinor.android.podcast.remote.model.Podcast
import java.io.File

class PilotEditRepository(
    private val podcast: Podcast? = null,
    private val episodeWrapper: EpisodeWrapper? = null
) : EpisodeEditSource {

    override fun getPodcast(): Podcast? = podcast

    override fun getEpisodeWrapper(): EpisodeWrapper? = episodeWrapper

    /**
     * Each uploadImage call replaces this, so a podcast save uses only the most recent upload;
     * null means no upload was started.
     */
    private var uploadSubject: ReplaySubject<Any>? = null

    override fun fetchPodcast(title: String, description: String): Single<Podcast> {
        // The replay subject hands over the upload result even if it arrived before the save. If
        // the upload failed, the save fails with that error.
        return uploadSubject
            ?.firstOrError()
            ?.hide()
            ?.flatMap { fetchPilotFromUpload(title, description, it) }
            ?: run {
                fetchPilotPodcast(title, description, null)
            }
    }

    private fun fetchPilotFromUpload(
        title: String,
        description: String,
        upload: Any
    ): Single<Podcast> = fetchPilotPodcast(title, description, upload)

    private fun fetchPilotPodcast(title: String, description: String, upload: Any?) =
        PodcasterApi.updatePodcast(podcast?.pid.orEmpty(), title, description, upload)

    override fun createEpisodeWrapper(title: String, description: String): Single<EpisodeWrapper> {
        val eid = episodeWrapper?.getEid().orEmpty()
        return PodcasterApi.updateEpisode(eid, title, description)
            .wrapEpisode()
    }

    override fun uploadImage(file: File): Single<File> {
        uploadSubject = ReplaySubject.create()
        // The callbacks capture this local subject, so a slow earlier upload still reports to its
        // own subject and not to a newer one.
        val subject = uploadSubject
        val pushSubject: (Any) -> Unit = { onUploadNext(subject, it) }
        val pushError: (Throwable) -> Unit = { onUploadError(subject, it) }
        val checkPreloadPilot: (Any) -> File = { returnBmpFile(file, it) }
        // The caller gets back the local file it passed in, not the upload response.
        return UploadApi.uploadImageFile(file)
            .doOnError(pushError)
            .doOnSuccess(pushSubject)
            .map(checkPreloadPilot)
    }

    private fun onUploadError(subject: ReplaySubject<Any>?, e: Throwable) =
        subject?.onError(e)

    private fun onUploadNext(subject: ReplaySubject<Any>?, it: Any) =
        subject?.onNext(it)

    private fun returnBmpFile(bmpFile: File, it: Any): File = bmpFile
}
