/*
 * Drives a ranked podcast row. bind stores the PodcastWrapper and passes RankItemViews the rank,
 * the thumbnail, the paid state and a title made of an optional pay icon and the text. openPodcast
 * and showMoreMenu act on the last bound wrapper and do nothing before a bind. Both attach the
 * top-list source to their tracking events.
 */
package io.belvinor.android.podcast.app.podcastitem.impl

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.podcastitem.presenter.PodcastItemPresenter
import io.belvinor.android.podcast.app.billboard.page.podcastitem.view.RankItemViews
import io.belvinor.android.podcast.app.podcasttrack.PodcastTracker
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.toplist.applyTopList
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.thumbnailImageUrl
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.sdk.ktx.dimen.dp2px

class PodcastItemPresenterImpl(
    private val page: RankItemViews,
    private val source: String?
) : PodcastItemPresenter {

    /**
     * Set only when bind receives a PodcastWrapper; other input leaves the previous value.
     */
    private var boundWrapper: PodcastWrapper? = null

    override fun openPodcast() {
        boundWrapper?.podcast?.also {
            // Paid but unpurchased podcasts get the pay URL and all others the plain URL. With a
            // null pid no URL is passed, but the click is still tracked.
            if (it.isPaidUnpurchased) {
                it.pid?.payPodcastUrl()?.also(page::loadImage)
            } else {
                it.pid?.podcastUrl()?.also(page::loadImage)
            }

            track {
                addPageNames(page.pageExposure)
                addContentInfo(ContentType.PODCAST, it.pid)
                applyTopList(source)
                addClickEvent("podcast_click")
            }
        }
    }

    override fun showMoreMenu() {
        boundWrapper?.run {
            // Only reports an event through PodcastTracker, using the page exposure and the
            // top-list source.
            PodcastTracker.trackPodcastView(this, page.pageExposure) {
                applyTopList(source)
            }
        }
    }

    override fun bind(wrapper: Any, i: Int) {
        (wrapper as? PodcastWrapper)?.also {
            boundWrapper = it

            it.podcast.also { p ->
                page.setRank(i)
                page.bindTitle(p.thumbnailImageUrl, p.isPaidUnpurchased) {
                    if (p.isPayPodcast) {
                        // The pay icon is added before the title text, sized at 17 dp converted to
                        // pixels.
                        addDrawableRes(
                            R.drawable.ic_pay_podcast_icon_big,
                            AppHolder.app.dp2px(17)
                        )
                    }
                    p.title?.also {
                        addText(it)
                    }
                }
            }
        }
    }
}
