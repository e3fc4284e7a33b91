/*
 * Drives a slice text page for one podcast. update stores the wrapper and installs builder lambdas
 * that the view runs to render the title line and the description, with matched keywords in bright
 * cyan. onPlay and onPause read the stored wrapper for tracking and the play URL, so they do
 * nothing until update has run. Subscription work goes through a SubscribeBridge built on the same
 * view, and isPlaying reads through it.
 */
package io.belvinor.android.podcast.app.podcast.info

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.contract.HighlightController
import io.belvinor.android.podcast.app.player.contract.SliceTextPageView
import io.belvinor.android.podcast.app.podcasttrack.PodcastTracker
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.tracking.buildBuyClickEvent
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.utils.text.highlightKeywords
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class PodcastInfoPresenter(private val view: SliceTextPageView) : HighlightController {

    private val subscribeBridge = SubscribeBridge(view)

    private var podWrapper: PodcastWrapper? = null

    private fun pageNames() = view.getPageNames().let { it.first.orUnspecified() to it.second.orUnspecified() }

    override fun onPlay() {
        // Does nothing until update has stored a wrapper that has a podcast.
        podWrapper?.podcast?.let { podcast ->
            PodcastTracker.trackPodcast(podcast, pageNames())
            // Paid podcasts not yet bought also log a buy click and get the pay URL; all other
            // podcasts get the plain podcast URL.
            val url = if (podcast.isPaidUnpurchased()) {
                buildBuyClickEvent(pageNames(), podcast)
                podcast.pid?.let { str -> payPodcastUrl(str) }
            } else {
                podcast.pid?.let { str -> podcastUrl(str) }
            } ?: return@let
            view.setSliceTitle(url)
        }
    }

    override fun onPause() {
        podWrapper?.let {
            PodcastTracker.trackPodcastView(it, pageNames())
        }
    }

    override fun update(podWrapper: PodcastWrapper, highlightWord: HighlightWord?) {
        this.podWrapper = podWrapper
        view.setKeyword(podWrapper.podcast?.image?.smallPicUrl)
        // The lambda reads the stored wrapper when the view runs it, so it reflects the latest
        // update, while highlightWord stays the one captured by this call.
        view.setSliceLongClickListener { it.run {
            this@PodcastInfoPresenter.podWrapper?.podcast?.let { podcast ->
                if (podcast.isPayPodcast()) {
                    // Pay podcasts lead the title with a 17dp icon followed by a 2dp gap.
                    addDrawableRes(
                        R.drawable.ic_pay_podcast_icon_big,
                        dpToPx(context, 17)
                    )
                    addSpacer(dpToPx(context, 2))
                }
            }

            // forEach returns Unit, so the elvis adds the plain title only when highlightWord is
            // null or highlightKeywords gives null.
            this@PodcastInfoPresenter.podWrapper?.podcast?.title?.let { title ->
                highlightWord
                    ?.let { title.highlightKeywords(it.words, it.singleMaxHighlightTime) }
                    ?.forEach { (str, isHigh) ->
                        if (isHigh) {
                            addColorResText(str, R.color.bright_cyan)
                        } else {
                            addText(str)
                        }
                    }
                    ?: addText(title)
            }
        } }
        view.setSliceListener { it.run {
            val podcast = this@PodcastInfoPresenter.podWrapper?.podcast
            val truncatedDescription = podcast?.truncatedDescription
            truncatedDescription
                ?.let { desc ->
                    if (highlightWord != null) {
                        desc.highlightKeywords(
                            highlightWord.words,
                            highlightWord.singleMaxHighlightTime
                        )
                    } else {
                        addText(desc)
                        null
                    }
                }
                ?.forEach { (str, isHigh) ->
                    if (isHigh) {
                        addColorResText(str, R.color.bright_cyan)
                    } else {
                        addText(str)
                    }
                }
            // With no truncated description, the full description is used instead.
            if (truncatedDescription == null) {
                addText(podcast?.description ?: "")
            }
        } }
        // Paid, unpurchased podcasts start expanded, and tips show only when a pilot is present.
        view.setExpanded(podWrapper.podcast?.isPaidUnpurchased() == true)
        view.setShowTips(podWrapper.podcast?.pilot != null)
        podWrapper.podcast?.let(subscribeBridge::bindPodcast)
    }

    /**
     * Each read calls isSubscribed on the bridge, which flips the bound podcast's subscription and
     * sends a request, so reading this getter has side effects.
     */
    override val isPlaying: Boolean get() {
        return subscribeBridge.isSubscribed()
    }
}
