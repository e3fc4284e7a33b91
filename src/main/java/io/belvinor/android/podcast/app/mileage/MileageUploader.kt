/*
 * Uploads the stored play-mileage records to the server and clears the local cache once the upload
 * succeeds or is rejected with a 400. requestUpload starts a pass only when none is running;
 * otherwise it sets pendingRetry, and onUploadFinished runs exactly one more pass. Each pass lists
 * the cached mileages, skips an empty list, maps the rows to MileageApi records, uploads them,
 * then clears the cache. The uploading and pendingRetry flags are shared by every caller of this
 * instance.
 */
package io.belvinor.android.podcast.app.mileage

import net.gardanex.ResponseException
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.database.mileage.PlayMileageCache
import io.belvinor.android.podcast.database.persistence.playmileage.PlayMileage
import io.belvinor.android.podcast.remote.api.MileageApi
import io.reactivex.Completable

class MileageUploader {

    private var uploading: Boolean = false

    private var pendingRetry: Boolean = false

    private fun hasMileages(list: List<PlayMileage>): Boolean {
        return list.isNotEmpty()
    }

    private fun uploadMileages(list: List<PlayMileage>): Completable {
        // Clearing is chained after the upload, so it runs only on success or a swallowed 400; any
        // other error skips it and the rows stay cached for the next request.
        return MileageApi
            .updateMileage(
                list.map {
                    MileageApi.MileageRecord(
                        it.eid,
                        it.pid,
                        it.trackStartMillis,
                        it.trackEndMillis,
                        it.isTrial
                    )
                }
            )
            .onErrorComplete(::isBadRequest)
            .andThen(PlayMileageCache.clearMileages())
    }

    // A 400 response is treated as done, so the stored mileages are cleared anyway
    private fun isBadRequest(t: Throwable): Boolean {
        Looker.addBreadcrumb(t.toString())
        Looker.logEvent("upload mileage error!")
        // Any other code, or any error that isn't a ResponseException, returns false, so the error
        // passes on through the chain.
        return (t as? ResponseException)?.response?.code == 400
    }

    private fun onUploadFinished() {
        uploading = false
        if (pendingRetry) {
            pendingRetry = false
            tryStartUpload()
        }
    }

    private fun tryStartUpload(): Boolean {
        val ongoing = uploading
        if (!ongoing) {
            uploading = true
            // An empty list is dropped by filter, so uploadMileages is never called; doOnTerminate
            // still fires on completion or error and releases the flag.
            PlayMileageCache
                .listMileages()
                .filter(::hasMileages)
                .flatMapCompletable(::uploadMileages)
                .doOnTerminate(::onUploadFinished)
                .subscribe()
        }
        // A false result tells requestUpload to queue a retry; many requests made during one
        // upload collapse into a single retry.
        return !ongoing
    }

    fun requestUpload() {
        if (!tryStartUpload()) {
            pendingRetry = true
        }
    }
}
