/*
 * Renders a podcast as a title row with its cover, a title prefixed with a pay icon for paid
 * podcasts, and pilot visibility; a tap opens the podcast by pid.
 */
package io.belvinor.android.podcast.app.mine.podcast.card.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostPresenter
import io.belvinor.android.podcast.app.mine.podcast.card.contract.TitleView
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class TitleHostPresenter(private val view: TitleView) : HostPresenter {

    private var podcast: Podcast? = null

    override fun onClick() {
        podcast?.let { podcast ->
            podcast.pid?.let(view::openPodcast)
        }
    }

    override fun showPodcast(podcast: Podcast) {
        this.podcast = podcast
        view.setCoverUrl(podcast.image?.smallPicUrl)

        // For paid podcasts the slice starts with a 17dp icon and a 2dp gap before the title; a
        // null title becomes empty text.
        view.setTitleSetter {
            if (podcast.isPayPodcast) {
                addDrawableRes(
                    R.drawable.ic_pay_podcast_icon_big,
                    context.dpToPx(17)
                )
                addSpacer(context.dpToPx(2))
            }
            addText(podcast.title.orEmpty())
        }
        // Unlike the host card, pilot visibility here follows whether pilot is set, not the paid
        // flag.
        view.setPilotVisible(podcast.pilot != null)
    }
}
