/*
 * Converts between a count of seconds and colon-separated clock text.
 */
package io.belvinor.android.podcast.utils.time

import kotlin.math.min
import kotlin.math.pow

internal object DurationFormatter {

    fun format(duration: Long): String {
        var durationCopied: Long = duration
        val second: Long = duration % 60
        durationCopied = durationCopied / 60
        val minute: Long = durationCopied % 60
        durationCopied = durationCopied / 60
        val hour: Long = durationCopied

        fun Long.format() = String.format("%02d", this)

        // Every field is zero-padded, so 3725 gives 01:02:05 and 65 gives 01:05.
        return if (hour > 0) {
            listOf(hour, minute, second).joinToString(":") { it.format() }
        } else {
            listOf(minute, second).joinToString(":") { it.format() }
        }
    }

    fun parse(str: String): Long {
        var result = 0L
        // Parts are read from the right: index 0 is seconds, 1 is minutes and 2 is hours. Parts
        // left of the third are dropped, so 4:33:25 gives 25 + 33*60 + 4*3600 = 16405.
        str.split(':').reversed().let { it.subList(0, min(3, it.size)) }.forEachIndexed { index, it ->
            val time: Int = it.toInt()
            if (index < 2 && time >= 60) {
                throw IllegalArgumentException("Minutes or seconds can't be greater than or equals 60")
            }
            result += time * (60.0.pow(index)).toLong()
        }
        return result
    }
}
