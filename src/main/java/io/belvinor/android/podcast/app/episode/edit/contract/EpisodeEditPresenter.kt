package io.belvinor.android.podcast.app.episode.edit.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Actions on a creator's episode card and its menu (DefaultEpisodeEditPresenter).
 */
interface EpisodeEditPresenter {
    fun update(wrapper: EpisodeWrapper)
    fun onEditEpisode()
    fun onEditProfile()
    fun onShowMenu()
    fun onOpenRecorder()
    fun onOpenShare()
    fun onTogglePrivacy()
    fun isPublic(): Boolean
    fun onShowTip()
    fun onOpenShownotes()
    fun onDeletePilotEpisode()
}
