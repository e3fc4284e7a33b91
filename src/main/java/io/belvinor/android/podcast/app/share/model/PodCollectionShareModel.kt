/*
 * Keeps the selected podcasts and the share title and subtitle, tells registered listeners when
 * either changes, and builds a podcast collection on request. Each listener gets the current value
 * when it registers and then every later change. A collection request creates the collection
 * remotely from the text and podcast ids. The file variant then downloads the collection's OPML
 * bytes and saves them, and each variant reports its result, or null, through a callback.
 */
package io.belvinor.android.podcast.app.share.model

import io.reactivex.Single
import io.belvinor.android.podcast.app.share2.ShareModel
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.remote.api.PodCollectionApi
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.storage.ImageSaver
import io.belvinor.android.sdk.ktx.collection.ListUtils
import java.io.File

internal class PodCollectionShareModel : ShareModel {

    private var title: String? = null
    private var subtitle: String? = null

    /**
     * Listeners are kept in sets, so registering the same lambda twice still calls it once per
     * change.
     */
    private val titleListeners = mutableSetOf<(List<Podcast>) -> Unit>()
    private val infoListeners = mutableSetOf<(String?, String?) -> Unit>()

    private val pods = mutableListOf<Podcast>()

    /**
     * Podcasts whose thumbnail URL is null are skipped.
     */
    override fun getTags(): List<String> = pods.mapNotNull { it.getThumbnailImageUrl() }

    // true while fewer than two podcasts are selected
    override fun isEnabled(): Boolean = pods.size < 2

    override fun fetchPodcasts(listener: (List<Podcast>) -> Unit) {
        listener(pods)
        titleListeners += listener
    }

    override fun setPodcasts(pods: List<Podcast>) {
        // List equality compares contents, so an equal list causes no replace and no notification;
        // listeners receive the list that was passed in.
        if (this.pods != pods) {
            ListUtils.replaceAll(this.pods, pods)
            // Iterates over a copy so a listener may register another listener while it is being
            // notified.
            titleListeners.toList().forEach { it(pods) }
        }
    }

    override fun setShareText(title: String?, subtitle: String?) {
        if (this.title == title && this.subtitle == subtitle) return

        this.title = title
        this.subtitle = subtitle

        infoListeners.toList().forEach { it(title, subtitle) }
    }

    override fun getShareText(): Pair<String?, String?> = title to subtitle

    /**
     * On success the callback gets the created collection and the saved file; an error while
     * creating, downloading or saving, or disposal of the chain, gives null.
     */
    override fun loadCollectionFile(callback: (Pair<PodCollection, File>?) -> Unit) {
        fetchCollection()
            .flatMap { podColl ->
                fetchCollectionBytes(podColl)
            }
            .flatMap { (podColl, bytes) ->
                writeCollectionFile(podColl, bytes)
            }
            .doOnSuccess(callback)
            .doOnError { callback(null) }
            .doOnDispose { callback(null) }
            .subscribe()
    }

    override fun fetchCollection(callback: (PodCollection?) -> Unit) {
        fetchCollection()
            .doOnSuccess(callback)
            .doOnError { callback(null) }
            .doOnDispose { callback(null) }
            .subscribe()
    }

    override fun onTextChanged(listener: (String?, String?) -> Unit) {
        listener(title, subtitle)

        infoListeners += listener
    }

    private fun fetchCollectionBytes(podColl: PodCollection): Single<Pair<PodCollection, ByteArray>> {
        // A collection without an id cannot be downloaded, so the chain fails here and the caller
        // gets null.
        val id = podColl.id ?: return Single.error(IllegalStateException("returned pod collection's id is null"))

        return PodCollectionApi
            .getCollectionOpml(id)
            .map { podColl to it }
    }

    private fun writeCollectionFile(
        podColl: PodCollection,
        bytes: ByteArray
    ): Single<Pair<PodCollection, File>> {
        return ImageSaver
            .saveOpml(bytes)
            .map { podColl to it }.firstOrError()
    }

    /**
     * Null or empty text falls back to the share defaults, and podcasts without a pid are left out
     * of the id list.
     */
    private fun fetchCollection(): Single<PodCollection> {
        return PodCollectionApi.createCollection(
            title.orDefaultTitle(),
            subtitle.orDefaultName(),
            pods.mapNotNull { it.pid }
        )
    }

    companion object
}
