package com.ralrero.podcast.proto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** An analytics event built with the Kotlin DSL, as the app builds them, survives the wire format. */
class EventProtoTest {

    @Test
    fun eventRoundTripsThroughBytes() {
        val sent = event {
            devInfo = devInfo {
                title = "GET"
                addInfo.put("domain", "127.0.0.1")
                addInfo["time_of_dns"] = "12"
            }
            contentInfo = contentInfo {
                type = ContentType.EPISODE
                id = "e1"
                readTrackInfo["from"] = "inbox"
            }
            eventInfo = eventInfo {
                event = "play_loading"
                action = ActionType.CLICK
                currentPageName = PageName.SETTINGS
            }
            playInfo = playInfo {
                startPlayingTimestamp = 1_700_000_000_123L
                isTrial = true
            }
            eventDuration = 1.5
        }

        val got = Event.parseFrom(sent.toByteArray())

        assertEquals(sent, got)
        assertEquals(mapOf("domain" to "127.0.0.1", "time_of_dns" to "12"), got.devInfo.addInfoMap)
        assertEquals(ContentType.EPISODE, got.contentInfo.type)
        assertEquals("inbox", got.contentInfo.readTrackInfoMap["from"])
        assertEquals(ActionType.CLICK to PageName.SETTINGS, got.eventInfo.action to got.eventInfo.currentPageName)
        assertEquals(1_700_000_000_123L, got.playInfo.startPlayingTimestamp)
        assertTrue(got.playInfo.isTrial)
        assertEquals(1.5, got.eventDuration, 0.0)
        assertFalse(got.hasSearchInfo())
    }
}
