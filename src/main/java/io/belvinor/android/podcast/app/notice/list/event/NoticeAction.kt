/*
 * Event with no payload, posted on the event bus by NoticeListLoader.
 */
package io.belvinor.android.podcast.app.notice.list.event

class NoticeAction
