package io.belvinor.android.podcast.app.podcastdetail.pay.presenter

import io.belvinor.android.podcast.app.podtitle.contract.EpisodeTitleView
import io.belvinor.android.podcast.app.podtitle.contract.PodcastListenable
import io.belvinor.android.podcast.app.podtitle.contract.RefreshableView
import io.belvinor.android.podcast.app.report2.BasePodcastPresenter

/**
 * The paid podcast page's presenter: the shared podcast page behaviour of [BasePodcastPresenter],
 * refreshed on request.
 */
class PodcastDetailInfoPresenter(
    model: PodcastListenable,
    view: EpisodeTitleView
) : BasePodcastPresenter(model, view), RefreshableView {

    override fun onRefresh() = refresh()
}
