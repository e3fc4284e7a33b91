/*
 * Presents one episode on a square page. bind pushes the episode's cover, texts, counts, subtitle
 * and click handlers into the SquarePageView, and it remembers the wrapper and its position. The
 * click callbacks read that stored state, so they do nothing until bind has run. Item and podcast
 * clicks first call needScrollToCur with the stored position and stop if it returns true;
 * otherwise they open a URL through showPilotLabel and record tracking.
 */
package io.belvinor.android.podcast.app.square.page.presenter

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.square.page.view.SquareEpisodeView
import io.belvinor.android.podcast.app.square.page.view.SquarePageView
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.episodetrack.PilotTracker
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.time.formatShortDuration

class SquareEpisodePresenter(
    private val page: SquarePageView,
    private val needScrollToCur: (Int) -> Boolean
) : SquareEpisodeView {
    /**
     * Set only by bind and stays null before that, which turns every click handler into a no-op.
     */
    private var currentEpi: EpisodeExtraWrapper? = null
    /**
     * Starts at -1 until bind runs. The scroll-condition lambda reads this field when it is
     * invoked, so it always sees the most recently bound position.
     */
    private var position: Int = -1

    init {
        page.setScrollCondition { needScrollToCur(position) }
    }

    override fun bind(squareEpi: EpisodeExtraWrapper, position: Int) {
        currentEpi = squareEpi
        this.position = position
        val episode = squareEpi.wrapper.raw
        // The subscribed flag comes from whether label is non-empty. The call is skipped entirely
        // when podcast is null.
        episode.podcast?.let {
            val darkColor = it.getDarkColorInt()
            page.setSubscribed(darkColor, !squareEpi.label.isNullOrEmpty())
        }

        // The cover is set only when both the image and its middle URL exist. Otherwise the page
        // is not told anything about the cover.
        episode.podcastImage?.let {
            it.middlePicUrl?.let { image ->
                page.setCoverUrl(image)
            }
        }
        page.setEpisodeInfo(
            squareEpi.recommendation.orEmpty(),
            episode.podcast?.title.orEmpty(),
            episode.title.orEmpty(),
            squareEpi.label.orEmpty(),
            episode.description.orEmpty()
        )
        page.setCounts(episode.playCount, episode.commentCount)
        buildSubtitle(episode)
        // Tags the episode-action event with type PILOT_LABEL and uses the recommendation as its
        // title.
        page.setEpisodeAction(squareEpi.wrapper) {
            it.updateContentAddInfo {
                type = "PILOT_LABEL"
                title = squareEpi.recommendation.orEmpty()
            }
        }
        page.setItemClickListener {
            EpisodeDescriptionHelper.bindItem(
                it,
                squareEpi.wrapper,
                EpisodeAddType.TYPE_ADD_PODCAST_AND_PLAY_COUNT,
                R.id.ivPodCover
            )
        }
    }

    override fun onPlayClick() {
        currentEpi?.let {
            it.wrapper.let { epi ->
                PilotTracker.trackContentView(
                    epi,
                    currentEpi?.recommendation.orEmpty(),
                    page.pageNames
                )
            }
        }
    }

    override fun onItemClick() {
        // A true result consumes the click, so neither show notes nor tracking happens.
        if (needScrollToCur(position)) {
            return
        }

        currentEpi?.let {
            it.wrapper.let { epi ->
                epi.getEid()?.let { eid ->
                    shownotesUrl(eid)?.let { url ->
                        page.showPilotLabel(url)
                    }
                }

                // This runs even when eid or the show-notes URL is null, because it sits outside
                // that chain.
                PilotTracker.trackShowNotes(
                    epi,
                    currentEpi?.recommendation.orEmpty(),
                    page.pageNames
                )
            }
        }
    }

    override fun onPodcastClick() {
        if (needScrollToCur(position)) {
            return
        }

        currentEpi?.let {
            it.wrapper.let { epi ->
                epi.raw?.let { raw ->
                    raw.pid?.let { pid ->
                        podcastUrl(pid)
                    }?.let { url ->
                        page.showPilotLabel(url)
                    }


                    // Sent whenever raw exists, even if pid is null and no URL was opened.
                    trackEvent {
                        addPageNames(this, page.pageNames)
                        addContentInfo(this, ContentType.EPISODE, raw.eid)
                        updateContentAddInfo {
                            type = "PILOT_LABEL"
                            title = currentEpi?.recommendation.orEmpty()
                        }
                        addClickEvent(this, "podcast_click")
                    }
                }
            }
        }
    }

    private fun buildSubtitle(episode: Episode) {
        // With author "X" and durationSec 90, the subtitle is "X · " followed by
        // formatShortDuration(90). A null author leaves only the duration.
        val authorPrefix = episode.podcast?.author?.let { it + " \u00b7 " }
        page.setSubtitle(authorPrefix.orEmpty() + formatShortDuration(episode.durationSec))
    }
}
