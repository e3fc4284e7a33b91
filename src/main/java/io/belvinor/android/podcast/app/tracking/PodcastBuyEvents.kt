/*
 * Builds a tracking event for a buy click on a podcast. It adds content info with the podcast id,
 * the read-tracking info and both page names, then runs the caller's optional block, and ends with
 * the "buy_click" click event.
 */
package io.belvinor.android.podcast.app.tracking

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.Event
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.Podcast

fun buildBuyClickEvent(
    pageNames: Pair<PageName, PageName>,
    podcast: Podcast,
    aggregateElement: (EventEditor.() -> Unit)? = null,
): Event = track {
    addContentInfo(ContentType.PODCAST, podcast.pid)
    addReadTrackInfo(podcast.readTrackInfo)
    addPageNames(pageNames)
    // Runs after the standard fields and before the click event, so any extra fields are added
    // between them.
    aggregateElement?.invoke(this)
    addClickEvent("buy_click")
}
