/*
 * Defines what the episode edit presenter needs from a row: setters for text, counts and enabled
 * states, and actions for menus, links, tips and editing.
 */
package io.belvinor.android.podcast.app.episode.edit.contract

import io.belvinor.android.podcast.app.episodeedit.api.EditView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeEditView {

    /**
     * cb receives the menu's choices. The presenter passes itself and sets hasDelete when the
     * episode or its podcast is removed.
     */
    fun showEpisodeMenu(
        hasDelete: Boolean,
        episode: EpisodeWrapper,
        cb: EpisodeEditPresenter
    )

    fun openLink(url: String)

    fun showEpisodeFlags(darkColor: Int, isPodcastDeleted: Boolean, isEpiDeleted: Boolean, isInitialized: Boolean)

    fun setCounts(playCount: Int, commentCount: Int)

    fun setDraftEnabled(enabled: Boolean)

    /**
     * A null result makes the presenter skip registering its update callback.
     */
    fun findTipView(episode: EpisodeWrapper): EditView?

    fun setShareEnabled(canShare: Boolean)

    fun setPilotMode(isPilot: Boolean)

    fun setRecordable(canRecord: Boolean)

    fun showTipWithAction(text: String, action: () -> Unit)

    fun setDeletable(canDelete: Boolean)

    fun setMetaText(text: String)

    fun onEditEpisode(episode: EpisodeWrapper)

    fun setAllowComments(canAllow: Boolean)

    fun bindEpisode(episode: EpisodeWrapper)

    fun setTitleAndShownotes(title: String, shownotes: String)
}
