/*
 * Extensions that turn seconds or milliseconds into clock strings and Chinese unit labels, plus
 * unit conversions.
 */
package io.belvinor.android.podcast.utils.time

/**
 * 0 -> 00
 */
fun Long.formatTwoDigits(): String = String.format("%02d", this)

/**
 * @see formatTwoDigits
 */
fun Long.formatTwoDigitsCapped() = if (this > 99999) {
    "99999+"
} else {
    // Values above 99999 show as 99999+.
    formatTwoDigits()
}

/**
 * 会在最左侧含有无用的 0，与两端去空格类似
 * 3600952 -> 60:00.95
 */
fun Long.formatClockWithMillis(): String {
    // Minutes are not carried into hours and milliseconds show as hundredths, so 3600952 gives
    // 60:00.95.
    var currentMillis = this
    val milliseconds = currentMillis % 1000
    currentMillis /= 1000
    val second = currentMillis % 60
    currentMillis /= 60
    val minute = currentMillis
    return "${"%02d:".format(minute)}${"%02d".format(second)}${".%02d".format(milliseconds / 10)}"
}

/**
 * 3661 -> 1:01:01
 */
fun Long.formatClock(): String {
    var currentSec = this
    val sec = currentSec % 60
    currentSec /= 60
    val min = currentSec % 60
    currentSec /= 60
    val hour = currentSec
    // The hour shows, without padding, only when it is non-zero.
    return "${if (hour > 0) {
        "$hour:"
    } else ""}${"%02d:".format(min)}${"%02d".format(sec)}"
}

/**
 * 中文单位时间格式化（秒）：3725 -> 1小时2分钟，45 -> 45秒
 */
internal fun formatChineseDuration(duration: Long): String {
    var currentSec = duration
    val sec = currentSec % 60
    currentSec /= 60
    val min = currentSec % 60
    currentSec /= 60
    val hour = currentSec

    val leftPrefix = if (hour > 0) {
        "${hour}小时"
    } else {
        ""
    }
    // Seconds show only when there are no minutes and no hours, so 3605 gives 1小时 and 125 gives
    // 2分钟.
    val rightSuffix = min.takeIf { it > 0 }?.let { "${it}分钟" }
        ?: sec.takeIf { hour <= 0 }?.let { "${it}秒" } ?: ""
    return leftPrefix + rightSuffix
}

/**
 * 中文分钟+秒 eg. 70L -> 1分钟10秒
 */
internal fun formatChineseMinutes(duration: Long): String {
    var currentSec = duration
    val sec = currentSec % 60
    currentSec /= 60
    val min = currentSec

    val leftPrefix = min.takeIf { it > 0 }?.let { "${it}分钟" } ?: ""
    // Seconds always show, so 5 gives 5秒.
    return leftPrefix + "${sec}秒"
}

/**
 * 小于 60 秒展示秒
 */
fun formatShortDuration(duration: Long): String {
    val sec = duration
    // Minutes truncate, so 119 gives 1分钟.
    return if (sec < 60) {
        "${sec}秒"
    } else {
        "${sec / 60}分钟"
    }
}

/**
 * Widens to Long before multiplying, so large second counts don't overflow Int.
 */
fun toMillis(i: Int) = i.toLong() * 1000

fun toMillis(i: Long) = i * 1000

fun Long.toSeconds() = this / 1000

/**
 * Divides by 60, so the value is taken to be in seconds.
 */
fun Long.toMinutes() = this / 60

fun Long.toMinutesAndSeconds(): Pair<Long, Long> {
    val minutes = this / 60
    val seconds = this % 60
    return minutes to seconds
}
