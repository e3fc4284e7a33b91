package io.belvinor.android.podcast.app.singleton.event

import com.ralrero.podcast.proto.ContentInfoKt
import com.ralrero.podcast.proto.Event

/** The import form of EventEditor.contentInfo. */
fun EventEditor.contentInfo(update: ContentInfoKt.Dsl.() -> Unit) = updateContentInfo(update)

/** Reports an event built elsewhere, as trackEvent {} does. */
fun trackEvent(event: Event): Event = trackEvent { mergeEvent(event) }
