/*
 * Holds the cover file and creates a titled podcast as a Single.
 */
package io.belvinor.android.podcast.app.pilot.create.mvp.contract

import io.belvinor.android.podcast.remote.model.Podcast
import io.reactivex.Single
import java.io.File

interface PilotUploadModel {

    var tmpBmp: File

    fun createPodcast(title: String): Single<Podcast>
}
