/*
 * Used as the list's title getter. It returns each episode's getEid value, which may be null.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object EpisodeTitleMapper : (EpisodeWrapper) -> String? {
    override fun invoke(episode: EpisodeWrapper): String? = episode.getEid()
}
