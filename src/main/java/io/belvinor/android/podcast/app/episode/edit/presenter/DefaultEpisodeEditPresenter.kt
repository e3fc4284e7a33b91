/*
 * Drives one studio episode row from an EpisodeWrapper. update stores the wrapper and pushes
 * derived text, counts and flags to the view. Each click handler then reads that stored episode
 * and does nothing until update has run. Link handlers open URLs built from the episode id.
 * onTogglePrivacy sends the flipped visibility and runs update again with the returned episode, so
 * the row shows what the server stored.
 */
package io.belvinor.android.podcast.app.episode.edit.presenter

import io.belvinor.android.podcast.app.episode.edit.api.EpisodePrivacyApi
import io.belvinor.android.podcast.app.episode.edit.contract.EpisodeEditPresenter
import io.belvinor.android.podcast.app.episode.edit.contract.EpisodeEditView
import io.belvinor.android.podcast.app.singleton.cosmos.recorderUrl
import io.belvinor.android.podcast.app.singleton.cosmos.commentsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.model.durationSec
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.hasPermissionUnlock
import io.belvinor.android.podcast.model.hasShare
import io.belvinor.android.podcast.model.isInitialized
import io.belvinor.android.podcast.model.isPodcastRemoved
import io.belvinor.android.podcast.model.isPrivateVisibility
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.isReviewPending
import io.belvinor.android.podcast.model.isReviewRejected
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.time.formatShortDuration

class DefaultEpisodeEditPresenter(
    private val page: EpisodeEditView,
    private val podcast: Podcast,
    private val onDeletePilotEpi: (String) -> Unit
) : EpisodeEditPresenter {

    private val privacyApi = EpisodePrivacyApi()

    /**
     * Null until the first update. It is replaced as a whole on each update, including after a
     * privacy change.
     */
    private var episode: EpisodeWrapper? = null

    override fun update(wrapper: EpisodeWrapper) {
        this.episode = wrapper

        page.setTitleAndShownotes(
            wrapper.raw.title.orEmpty(),
            wrapper.raw.shownotes.orEmpty()
        )
        showMetaInfo(wrapper)
        page.setCounts(wrapper.raw.playCount, wrapper.raw.commentCount)

        // Podcast state comes from the constructor's podcast and stays fixed across updates.
        val isPodcastDeleted = podcast.isPodcastRemoved
        page.showEpisodeFlags(
            darkColor = podcast.getDarkColorInt(),
            isPodcastDeleted = isPodcastDeleted,
            isEpiDeleted = wrapper.raw.isRemoved,
            isInitialized = wrapper.isInitialized
        )
        page.setPilotMode(wrapper.isPrivateVisibility)
        // Delete is offered only for an episode that is not removed and is pending review. Draft
        // is enabled only when the episode is not removed and was rejected.
        page.setDeletable(!wrapper.raw.isRemoved && wrapper.isReviewPending)
        page.setDraftEnabled(!wrapper.raw.isRemoved && wrapper.isReviewRejected)
        page.setRecordable(wrapper.hasShare)
        page.setAllowComments(wrapper.hasPermissionUnlock)

        // Sharing needs both the podcast and the episode to still exist.
        page.setShareEnabled(!isPodcastDeleted && !wrapper.raw.isRemoved)

        page.bindEpisode(wrapper)
    }

    override fun onEditEpisode() {
        episode?.let { page.onEditEpisode(it) }
    }

    /**
     * Registers update as the tip view's episode callback, so an episode it returns redraws this
     * row. Nothing happens if no tip view is found.
     */
    override fun onEditProfile() {
        this.episode?.let {
            page.findTipView(it)?.let { tipView ->
                tipView.setEpisodeCallback(this::update)
            }
        }
    }

    override fun onShowMenu() {
        episode?.let { episode ->
            page.showEpisodeMenu(
                episode.raw.isRemoved || podcast.isPodcastRemoved,
                episode,
                this
            )
        }
    }

    override fun onOpenRecorder() {
        this.episode?.let { episode ->
            recorderUrl(podcast, episode)?.let { page.openLink(it) }
        }
    }

    override fun onOpenShare() {
        episode?.let { episode ->
            episode.eid?.let { eid ->
                eid.commentsUrl().let { page.openLink(it) }
            }
        }
    }

    /**
     * Requests the opposite of the current visibility: for example, a private episode is sent
     * isPrivate = false, which becomes "PUBLIC". A null or empty eid sends nothing. On success the
     * returned episode goes through update.
     */
    override fun onTogglePrivacy() {
        episode?.let { episode ->
            episode.eid?.takeIf { it.isNotEmpty() }?.let { eid ->
                privacyApi
                    .updatePrivacy(eid, !episode.isPrivateVisibility)
                    .doOnSuccess(::update)
                    .subscribe()
            }
        }
    }

    override fun isPublic(): Boolean {
        // With no episode yet, reports public.
        return !(episode?.isPrivateVisibility ?: false)
    }

    override fun onShowTip() {
        // The tip shows only while this preference is true, and it defaults to true when never
        // set. Its action opens the same editing path as the summary click.
        if (PersistenceHolder.persistence.get("show_record_studio_eidt_card_tip", true)) {
            page.showTipWithAction("这里可以添加单集介绍(shownotes)", this::onEditProfile)
        }
    }

    override fun onOpenShownotes() {
        episode?.let { episode ->
            episode.eid?.let { eid ->
                shownotesUrl(eid)?.let { page.openLink(it) }
            }
        }
    }

    override fun onDeletePilotEpisode() {
        episode?.let {
            it.eid?.let { eid ->
                onDeletePilotEpi(eid)
            }
        }
    }

    /**
     * Builds the meta line from the duration and, if pubDate exists, a relative date joined by " ·
     * ". With no pubDate only the duration is shown.
     */
    private fun showMetaInfo(episode: EpisodeWrapper) {
        var metaInfo = episode.durationSec.formatShortDuration()
        val date = episode.raw.pubDate
        if (date != null) {
            metaInfo += " · " + date.formatRelativeTime()
        }
        page.setMetaText(metaInfo)
    }
}
