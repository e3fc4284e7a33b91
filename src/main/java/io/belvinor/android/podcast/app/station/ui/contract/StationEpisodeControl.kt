package io.belvinor.android.podcast.app.station.ui.contract

import android.view.View
import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Control side of a station episode card: cover, titles, the bound episode and player, the play
 * button state, opening a page and the card's page names.
 */
interface StationEpisodeControl {
    fun observePageName(): Pair<PageName, PageName>
    fun observeCoverVisible(): Observable<Boolean>
    fun loadCover(url: String?)
    fun showImage(path: String)
    fun withContentView(block: View.() -> Unit)
    fun setTitles(podTitle: String, epiTitle: String)
    fun bindEpisode(epiWrapper: EpisodeWrapper, progress: Long)
    fun bindPlayer(epiWrapper: EpisodeWrapper, trackInfoBlock: EventEditor.() -> Unit)
    fun updatePlayState(state: PlayButtonState)
}
