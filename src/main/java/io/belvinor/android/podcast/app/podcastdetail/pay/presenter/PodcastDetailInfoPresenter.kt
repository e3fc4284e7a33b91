package io.belvinor.android.podcast.app.podcastdetail.pay.presenter

import io.belvinor.android.podcast.app.podtitle.contract.EpisodeTitleView
import io.belvinor.android.podcast.app.podtitle.contract.PodcastListenable
import io.belvinor.android.podcast.app.podtitle.contract.RefreshableView
import io.belvinor.android.podcast.app.report2.BasePodcastPresenter
import io.belvinor.android.podcast.model.backgroundLargePicUrl
import io.belvinor.android.podcast.model.darkColorInt
import io.belvinor.android.podcast.model.middleImageUrl
import io.belvinor.android.podcast.model.priceOrZero
import io.belvinor.android.podcast.model.purchaseCount
import io.belvinor.android.podcast.model.purchaserAvatarUrls
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.text.formatYuan

/**
 * The paid podcast page's presenter: the shared podcast page behaviour of [BasePodcastPresenter],
 * the price, buyers, background and cover of the loaded podcast, and the Buy button ([onRefresh]),
 * which opens the podcast's purchase sheet. The cover goes with the podcast's dark colour, as the
 * purchase sheet gives it to the same picture card.
 */
class PodcastDetailInfoPresenter(
    private val model: PodcastListenable,
    private val view: EpisodeTitleView
) : BasePodcastPresenter(model, view), RefreshableView {

    override fun onPodcastLoaded(podcast: Podcast) {
        super.onPodcastLoaded(podcast)
        view.showTitle(podcast.priceOrZero.formatYuan())
        view.showEpisodeList(podcast.purchaseCount, podcast.purchaserAvatarUrls)
        view.showBgImage(podcast.backgroundLargePicUrl)
        view.showEpisodeIndex(podcast.middleImageUrl, podcast.darkColorInt)
    }

    override fun onRefresh() {
        model.podcast?.let { view.openPodcast(it) }
    }
}
