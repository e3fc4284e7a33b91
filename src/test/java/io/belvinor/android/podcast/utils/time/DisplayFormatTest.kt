package io.belvinor.android.podcast.utils.time

import io.belvinor.android.podcast.utils.text.formatCountCapped
import io.belvinor.android.podcast.utils.text.formatWan
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.GregorianCalendar

/** The durations, times and counts the screens show (player, episode cards, profile, play counts). */
class DisplayFormatTest {

    @Test
    fun playerClockShowsHoursOnlyWhenThereAreAny() {
        assertEquals("00:59", formatClock(59))
        assertEquals("1:01:01", formatClock(3661))
    }

    @Test
    fun durationTextFormatsAndParsesBack() {
        assertEquals("53:29", formatDuration(3209))
        assertEquals("04:33:25", formatDuration(16405))
        assertEquals(16405L, "4:33:25".parseDuration())
        assertEquals(0L, "1:75".toDurationOrZero())
    }

    @Test
    fun shortDurationTurnsToWholeMinutesAtSixtySeconds() {
        assertEquals("59秒", formatShortDuration(59))
        assertEquals("1分钟", formatShortDuration(119))
    }

    @Test
    fun relativeTimeStepsFromMinutesToDaysThenDate() {
        val now = System.currentTimeMillis()
        fun ago(millis: Long) = Date(now - millis).formatRelativeTime()
        assertEquals("刚刚", ago(30_000))
        assertEquals("5分钟前", ago(5 * 60_000 + 1_000))
        assertEquals("3小时前", ago(3 * 3_600_000L + 1_000))
        assertEquals("2天前", ago(2 * 86_400_000L + 1_000))
        assertEquals("刚刚", Date(now + 60_000).formatRelativeTime())
        assertEquals("2000/01/02", GregorianCalendar(2000, 0, 2).time.formatRelativeTime())
    }

    @Test
    fun countsAreCappedOrShortenedToWan() {
        assertEquals("99999", 99_999.formatCountCapped())
        assertEquals("99999+", 100_000.formatCountCapped())
        assertEquals("9999", 9_999.formatWan())
        assertEquals("2万", 20_000.formatWan())
        assertEquals("1.2万+", 12_345.formatWan())
        assertEquals("999万+", 10_000_000.formatWan())
    }
}
