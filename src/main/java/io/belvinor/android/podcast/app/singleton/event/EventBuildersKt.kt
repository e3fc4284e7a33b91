/*
 * Builds tracking Event protos by running a caller's lambda on a fresh EventEditor, then returns
 * the event, returns its serialized bytes, or also reports it through DelegatingTracker. mergeWith
 * combines two events, with fields set in the argument overriding the receiver's.
 */
package io.belvinor.android.podcast.app.singleton.event

import com.ralrero.podcast.proto.Event
import io.belvinor.android.tracking.DelegatingTracker

/**
 * 将 [event] 合并到当前事件，当前事件为空时直接返回 [event]
 */
fun Event?.mergeWith(event: Event): Event = if (this != null) {
    Event.newBuilder(this).mergeFrom(event).build() ?: event
} else {
    event
}

private fun buildAndReport(editor: EventEditor): Event {
    return editor.getEvent().also { DelegatingTracker.track(it) }
}

/**
 * 构建并上报事件
 */
fun trackEvent(trackInfoSetter: EventEditor.() -> Unit): Event = EventEditor().run {
    // The setter lambda has to run before the event is read, or its edits would be missing from
    // the result.
    trackInfoSetter()
    buildAndReport(this)
}

/**
 * 构建 ByteArray 类型事件
 */
fun buildTrackBytes(trackInfoSetter: EventEditor.() -> Unit): ByteArray = EventEditor().run {
    trackInfoSetter()
    getEvent().toByteArray()
}

/**
 * 构建事件
 */
fun buildEvent(trackInfoSetter: EventEditor.() -> Unit): Event = EventEditor().run {
    trackInfoSetter()
    getEvent()
}
