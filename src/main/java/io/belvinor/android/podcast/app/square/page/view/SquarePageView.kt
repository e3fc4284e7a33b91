/*
 * Display side driven by the square episode presenter. The setters receive already-resolved
 * strings, counts and colours, and showPilotLabel is handed a URL. Callbacks are registered for
 * the episode action, item clicks and the scroll condition. The presenter reads pageNames to label
 * its tracking events.
 */
package io.belvinor.android.podcast.app.square.page.view

import android.view.View
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface SquarePageView {
    fun setCoverUrl(url: String)

    fun showPilotLabel(url: String)

    fun setEpisodeInfo(
        pilot: String,
        podcastTitle: String,
        episodeTitle: String,
        tag: String,
        desp: String
    )

    fun setCounts(playCount: Int, commentCount: Int)

    fun setSubtitle(text: String)

    fun setSubscribed(darkColor: Int, isSubscribed: Boolean)

    fun setEpisodeAction(episode: EpisodeWrapper, block: (event: EventEditor) -> Unit)

    fun setItemClickListener(onClick: (View) -> Unit)

    fun setScrollCondition(condition: () -> Boolean)

    val pageNames: Pair<PageName, PageName>
}
