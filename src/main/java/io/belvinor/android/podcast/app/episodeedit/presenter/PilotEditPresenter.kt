/*
 * Presenter for editing a pilot episode or pilot podcast. A picked image URI is loaded as a
 * bitmap, written to a JPEG file, uploaded through the source, then shown on the page. Saving
 * prefers the source's episode and otherwise uses its podcast; after the page is dismissed, the
 * object the server returns goes to the matching callback. Each successful save also sends a
 * tracking event naming the changed fields.
 */
package io.belvinor.android.podcast.app.episodeedit.presenter

import android.net.Uri
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.episodeedit.api.CoverPickerPage
import io.belvinor.android.podcast.app.episodeedit.api.EditView
import io.belvinor.android.podcast.app.episodeedit.api.EpisodeEditSource
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.bitmap.BitmapLoadParams
import io.belvinor.android.podcast.utils.bitmap.loadBitmapFromUri
import io.belvinor.android.podcast.utils.bitmap.saveToJpegFile

class PilotEditPresenter(
    private val page: CoverPickerPage,
    private val model: EpisodeEditSource?
) : EditView {

    /**
     * Configures bitmap loading by calling reset() on the load parameters and nothing else.
     */
    private object Uri2BitmapConfigurer : (BitmapLoadParams) -> Unit {
        override fun invoke(bmpLoadParams: BitmapLoadParams) {
            bmpLoadParams.reset()
        }
    }

    override fun pickCover() {
        page.pickImage { onImagePicked(it) }
    }

    /**
     * With no source, the upload step throws inside flatMap, so the chain errors and showCover is
     * never reached.
     */
    private fun onImagePicked(uri: Uri) {
        uri.loadBitmapFromUri(
            Uri2BitmapConfigurer
        )
            .saveToJpegFile()
            .flatMap {
                model?.uploadImage(it) ?: throw Exception("RecordEditModel is null!")
            }
            .doOnSuccess {
                page.showCover(it)
            }
            .subscribe()
    }

    /**
     * Stays null until the host registers it; a podcast save then still dismisses the page and
     * tracks.
     */
    private var podcastCallback: (Podcast.() -> Unit)? = null

    override fun setPodcastCallback(action: Podcast.() -> Unit) {
        podcastCallback = action
    }

    override fun save(title: String, description: String) {
        val episode = model?.getEpisodeWrapper()
        // An episode takes priority: if the source holds both an episode and a podcast, only the
        // episode is updated.
        if (episode != null) {
            model.createEpisodeWrapper(title, description)
                .doOnSuccess { onEpisodeUpdated(episode, title, description, it) }
                .subscribe()
        } else {
            // With neither an episode nor a podcast, save does nothing and the page stays open.
            val podcast = model?.getPodcast() ?: return
            model?.fetchPodcast(title, description)
                ?.doOnSuccess { onPodcastUpdated(podcast, title, description, it) }
                ?.subscribe()
        }
    }

    private var episodeCallback: (EpisodeWrapper.() -> Unit)? = null

    override fun setEpisodeCallback(action: EpisodeWrapper.() -> Unit) {
        episodeCallback = action
    }

    private fun onEpisodeUpdated(
        episode: EpisodeWrapper,
        title: String,
        description: String,
        pilotEpisode: EpisodeWrapper
    ) {
        page.dismiss()

        // Receives the episode the server returned, not the one the edit started from.
        episodeCallback?.invoke(pilotEpisode)

        trackEvent {
            addPageNames(page.getPageNames())
            updateContentInfo {
                type = ContentType.PILOT_EPISODE
                episode.getEid()?.let { id = it }
                // Lists the fields that differ from the original. For example, a new title alone
                // gives "title", and changing both gives "title,description".
                content = mutableListOf<String>().apply {
                    if (title != episode.raw.title) {
                        add("title")
                    }
                    if (description != episode.raw.shownotes) {
                        add("description")
                    }
                }.joinToString(",")
            }
            addClickEvent("edit_pilot_episode")
        }
    }

    private fun onPodcastUpdated(
        podcast: Podcast,
        title: String,
        description: String,
        pilotPod: Podcast
    ) {
        page.dismiss()

        podcastCallback?.invoke(pilotPod)

        trackEvent {
            addPageNames(page.getPageNames())
            updateContentInfo {
                type = ContentType.PILOT_PODCAST
                podcast.pid?.let { id = it }
                content = mutableListOf<String>().apply {
                    if (title != podcast.title) {
                        add("title")
                    }
                    if (description != podcast.description) {
                        add("description")
                    }
                    // Unlike the title and description, the image is compared between the returned
                    // podcast and the original, because the cover is not among this method's
                    // inputs.
                    if (pilotPod.image?.thumbnailUrl != podcast.image?.thumbnailUrl) {
                        add("image")
                    }
                }.joinToString(",")
            }
            addClickEvent("edit_pilot_podcast")
        }
    }
}
