/*
 * Formats epoch milliseconds as text. formatRelative gives Chinese labels for recent times and
 * falls back to formatDateSmart for older ones. formatDateSmart picks a pattern by comparing
 * calendar fields with now and then calls formatDate.
 */
package io.belvinor.android.podcast.utils.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

object DateFormatter {
    private const val DEFAULT_DAY_PATTERN = "HH:mm"
    private const val DEFAULT_MONTH_PATTERN = "MM/dd"
    private const val DEFAULT_YEAR_PATTERN = "yyyy/MM/dd"

    private fun newCalendar(): Calendar = GregorianCalendar()

    fun formatRelative(timeInMillis: Long): String {
        val now = System.currentTimeMillis()
        if (timeInMillis <= 0) return "invalid"
        // A time in the future gets the same just-now label as a gap under one minute.
        if ((timeInMillis) > now) {
            return "刚刚"
        }
        // Gaps truncate by integer division, so a time 90 minutes ago gives hoursGap 1 and is
        // shown as one hour ago.
        val minutesGap: Long = (now - timeInMillis) / (1000 * 60)
        val hoursGap: Long = minutesGap / 60
        val daysGap: Long = hoursGap / 24
        return when {
            minutesGap < 60 -> {
                if (minutesGap == 0L) "刚刚" else "${minutesGap}分钟前"
            }
            hoursGap < 24 -> {
                "${hoursGap}小时前"
            }
            // A gap of ten days or more falls back to formatDateSmart with its default patterns.
            daysGap < 10 -> {
                "${daysGap}天前"
            }
            else -> {
                formatDateSmart(timeInMillis)
            }
        }
    }

    fun formatDateSmart(
        timeInMillis: Long,
        dayPattern: String = DEFAULT_DAY_PATTERN,
        monthPattern: String = DEFAULT_MONTH_PATTERN,
        yearPattern: String = DEFAULT_YEAR_PATTERN
    ): String {
        if (timeInMillis <= 0) return ""
        val timeCal = newCalendar().apply { this.timeInMillis = timeInMillis }
        val now = newCalendar()
        val pattern = when {
            !timeCal.isSame(now, Calendar.YEAR) -> yearPattern
            // The year is checked first, so any other year gets the year pattern; the same year
            // but another day gets the month pattern.
            !timeCal.isSame(now, Calendar.DAY_OF_YEAR) -> monthPattern
            else -> dayPattern
        }
        return formatDate(timeInMillis, pattern)
    }

    private fun Calendar.isSame(c: Calendar, field: Int) = get(field) == c.get(field)

    fun formatDate(timeInMillis: Long, pattern: String): String {
        if (timeInMillis <= 0) return ""
        // Builds a new formatter on each call, with the given pattern and the default time zone.
        return (SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat).apply {
            applyPattern(pattern)
            timeZone = TimeZone.getDefault()
        }.format(timeInMillis)
    }
}
