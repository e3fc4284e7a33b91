/*
 * Builds a single Event protobuf step by step. Callers pass DSL lambdas that each edit one
 * sub-message, and every edit replaces the held Event with a new immutable copy. Sub-message edits
 * start from the current value, so fields set by earlier calls survive unless a later lambda
 * overwrites them. getEvent returns the snapshot as it stands at that moment.
 */
package io.belvinor.android.podcast.app.singleton.event

import com.ralrero.podcast.proto.AppAddInfoKt
import com.ralrero.podcast.proto.ContentAddInfoKt
import com.ralrero.podcast.proto.ContentInfoKt
import com.ralrero.podcast.proto.Event
import com.ralrero.podcast.proto.EventInfoKt
import com.ralrero.podcast.proto.EventKt
import com.ralrero.podcast.proto.PageInfoKt
import com.ralrero.podcast.proto.PlayInfoKt
import com.ralrero.podcast.proto.SearchInfoKt
import com.ralrero.podcast.proto.copy

class EventEditor {

    /**
     * Starts as the default, empty Event and is the class's only state. It is always reassigned as
     * a whole, never changed in place.
     */
    private var event: Event = Event.getDefaultInstance()

    // Replaces the held event with a copy that has the given DSL changes applied.
    private fun updateEvent(update: EventKt.Dsl.() -> Unit) {
        event = event.copy(update)
    }

    fun updateAppAddInfo(update: AppAddInfoKt.Dsl.() -> Unit) {
        updateEvent {
            // Reads the current sub-message, which protobuf returns as its default instance when
            // unset, and copies it. Repeated calls therefore accumulate: if one call sets field A
            // and a later call sets field B, both A and B stay set.
            this.appAddInfo = this.appAddInfo.copy(update)
        }
    }

    fun updateContentAddInfo(update: ContentAddInfoKt.Dsl.() -> Unit) {
        updateEvent {
            this.contentAddInfo = this.contentAddInfo.copy(update)
        }
    }

    fun updateContentInfo(update: ContentInfoKt.Dsl.() -> Unit) {
        updateEvent {
            this.contentInfo = this.contentInfo.copy(update)
        }
    }

    fun updateEventInfo(update: EventInfoKt.Dsl.() -> Unit) {
        updateEvent {
            this.eventInfo = this.eventInfo.copy(update)
        }
    }

    fun getEvent(): Event {
        // Each edit assigns a new immutable instance, so an Event returned here is unaffected by
        // any later edits.
        return event
    }

    fun mergeEvent(other: Event) {
        event = event.mergeWith(other)
    }

    fun updatePageInfo(update: PageInfoKt.Dsl.() -> Unit) {
        updateEvent {
            this.pageInfo = this.pageInfo.copy(update)
        }
    }

    fun updatePlayInfo(update: PlayInfoKt.Dsl.() -> Unit) {
        updateEvent {
            this.playInfo = this.playInfo.copy(update)
        }
    }

    fun updateSearchInfo(update: SearchInfoKt.Dsl.() -> Unit) {
        updateEvent {
            this.searchInfo = this.searchInfo.copy(update)
        }
    }

    fun setEventDuration(duration: Double) {
        updateEvent {
            // This is a plain scalar assignment, so the last call wins.
            this.eventDuration = duration
        }
    }

    // The short forms the track {} blocks use.

    fun appAddInfo(update: AppAddInfoKt.Dsl.() -> Unit) = updateAppAddInfo(update)

    fun contentAddInfo(update: ContentAddInfoKt.Dsl.() -> Unit) = updateContentAddInfo(update)

    fun contentInfo(update: ContentInfoKt.Dsl.() -> Unit) = updateContentInfo(update)

    fun eventInfo(update: EventInfoKt.Dsl.() -> Unit) = updateEventInfo(update)

    fun pageInfo(update: PageInfoKt.Dsl.() -> Unit) = updatePageInfo(update)

    fun playInfo(update: PlayInfoKt.Dsl.() -> Unit) = updatePlayInfo(update)

    /**
     * Like the other short forms, this delegates directly, so each behaves exactly like its update
     * counterpart.
     */
    fun searchInfo(update: SearchInfoKt.Dsl.() -> Unit) = updateSearchInfo(update)
}
