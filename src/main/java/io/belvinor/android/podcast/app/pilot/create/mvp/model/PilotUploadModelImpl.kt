package io.belvinor.android.podcast.app.pilot.create.mvp.model

import io.belvinor.android.podcast.app.pilot.create.mvp.contract.PilotUploadModel
import io.belvinor.android.podcast.remote.api.UploadApi
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.reactivex.Single
import java.io.File

class PilotUploadModelImpl : PilotUploadModel {

    override lateinit var tmpBmp: File

    /**
     * Uploads the cover first, then creates the podcast from the upload result; either failure
     * fails the Single. Reading an unassigned lateinit tmpBmp also fails the Single.
     */
    override fun createPodcast(title: String): Single<Podcast> =
        Single.defer { UploadApi.uploadImageFile(tmpBmp) }.flatMap { PodcasterApi.createPodcast(title, it) }

}
