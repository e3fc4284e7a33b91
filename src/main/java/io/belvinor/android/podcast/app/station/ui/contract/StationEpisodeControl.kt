package io.belvinor.android.podcast.app.station.ui.contract

import android.view.View
import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable
import io.belvinor.android.podcast.app.player.service.presenter.PlayerControlState
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Control side of a station episode card: playback, title, click handling, page info and event
 * tracking.
 */
interface StationEpisodeControl {

    fun setPlayPath(path: String)
    fun playEpisode(wrapper: EpisodeWrapper, position: Long)
    fun setTitle(title: String)
    fun setClickListener(listener: (View) -> Unit)
    fun setPageInfo(name: String, id: String)
    fun updateButtonState(state: PlayerControlState)
    /**
     * Page names as a pair, in the same shape the episode player view uses for tracking.
     */
    fun getPageNames(): Pair<PageName, PageName>
    fun getAttached(): Observable<Boolean>
    /**
     * The block runs with an EventEditor receiver so the caller can fill in event fields for the
     * given episode.
     */
    fun trackEvent(wrapper: EpisodeWrapper, block: EventEditor.() -> Unit)
}
