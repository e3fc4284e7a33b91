/*
 * View that shows a boolean flag and can also bind an episode.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeFlagView {

    fun setFlag(flag: Boolean)

    fun bindEpisode(episode: EpisodeWrapper)
}
