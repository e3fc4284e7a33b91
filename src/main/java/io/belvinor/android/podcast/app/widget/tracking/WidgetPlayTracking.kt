package io.belvinor.android.podcast.app.widget.tracking

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.app.tracking.play.params.PlayTrackParams
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Play tracking for plays started from an app widget: an automatic start is tracked as "auto",
 * a tap as "widget".
 */
fun episodeTrackingConfig(episode: EpisodeWrapper, isAutoPlay: Boolean): PlayTrackParams =
    PlayTracker.createParam(episode, startType = if (isAutoPlay) "auto" else "widget")

/**
 * Tracks a tap on a widget's play control.
 */
fun trackWidgetPlay(episode: EpisodeWrapper, isAutoPlay: Boolean) {
    trackEvent {
        addContentInfo(ContentType.EPISODE, episode.getEid())
        addClickEvent(if (isAutoPlay) "widget_auto_play" else "widget_play_click")
    }
}
