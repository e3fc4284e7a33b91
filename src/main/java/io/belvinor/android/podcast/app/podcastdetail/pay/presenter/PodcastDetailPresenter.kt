/*
 * Fills a podcast detail view from a PodcastListenable model. When the base presenter reports a
 * loaded podcast, the cover, titles, author and formatted subscription count go to the view before
 * the content is shown. share opens the share view for the podcast the model holds right now.
 */
package io.belvinor.android.podcast.app.podcastdetail.pay.presenter

import io.belvinor.android.podcast.app.report2.BasePodcastPresenter
import io.belvinor.android.podcast.app.item.transaction.contract.DetailPresenter
import io.belvinor.android.podcast.app.podlist.contract2.DetailView
import io.belvinor.android.podcast.app.podtitle.contract.PodcastListenable
import io.belvinor.android.podcast.app.share.track.trackShare
import io.belvinor.android.podcast.model.authorAvatar
import io.belvinor.android.podcast.model.authorName
import io.belvinor.android.podcast.model.displayCover
import io.belvinor.android.podcast.model.displaySubtitle
import io.belvinor.android.podcast.model.displayTitle
import io.belvinor.android.podcast.model.subscriptionCount
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.number.formatCount

class PodcastDetailPresenter(
    private val model: PodcastListenable,
    private val view: DetailView
) : BasePodcastPresenter(model, view), DetailPresenter {

    private var busy = false

    override fun share() {
        // Reads the model's current podcast; if none is held yet, share does nothing and nothing
        // is tracked.
        val podcast = model.podcast
        if (podcast != null) {
            view.showShare(podcast)
            // Only tracked when the view knows its page names
            view.pageMapping()?.let { trackShare(it, podcast) }
        }
    }

    override fun isBusy(): Boolean {
        return busy
    }

    override fun onPodcastLoaded(podcast: Podcast) {
        // The base class handles the load first, and showContent comes last so the view is
        // revealed only after every field is set.
        super.onPodcastLoaded(podcast)
        view.setCover(podcast.displayCover())
        view.setTitle(podcast.displayTitle(), podcast.displaySubtitle())
        view.setAuthor(podcast.authorName(), podcast.authorAvatar())
        view.setSubscriptionCount(formatCount(podcast.subscriptionCount()))
        view.showContent()
    }
}
