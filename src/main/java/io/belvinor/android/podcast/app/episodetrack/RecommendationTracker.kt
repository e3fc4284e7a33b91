/*
 * Records click and view events for related-episode recommendations. Both public methods pass a
 * RelatedEpisodeWrapper, the page-name pair and an event lambda to the private track helper. The
 * helper fills content, page names, page info and app info inside trackEvent, then runs the
 * lambda.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper

object RecommendationTracker {

    fun trackRecommendationClick(
        wrapper: RelatedEpisodeWrapper,
        pageNames: Pair<PageName, PageName?>
    ) {
        track(wrapper, pageNames) { addClickEvent("recommendation_episode_click") }
    }

    fun trackRecommendationView(
        wrapper: RelatedEpisodeWrapper,
        pageNames: Pair<PageName, PageName?>
    ) {
        track(wrapper, pageNames) { addViewEvent("recommendation_episode_view") }
    }

    // Fills the shared recommendation fields; [addEvent] adds the event itself.
    private fun track(
        wrapper: RelatedEpisodeWrapper,
        pageNames: Pair<PageName, PageName?>,
        addEvent: EventEditor.() -> Unit
    ) {
        trackEvent {
            val type = ContentType.EPISODE
            // The eid is read directly from wrapper.raw, not through getEid as the episode
            // trackers do.
            addContentInfo(type, wrapper.raw.eid)
            addPageNames(pageNames.first to pageNames.second.orUnspecified())
            // The same EPISODE type is reused for the page info, paired with the wrapper's label.
            addPageInfo(type, wrapper.label)
            // App info is taken from the wrapper's raw object.
            addAppInfo(wrapper.raw)
            addEvent()
        }
    }
}
