/*
 * Stand-alone string and number helpers for display: padding, truncation by characters or by
 * display width, URL checks and encoding, yuan and count formatting, and splitting text into
 * highlighted and plain segments.
 */
package io.belvinor.android.podcast.utils.text

import android.util.Patterns
import android.webkit.URLUtil
import java.net.URLEncoder

private val lowerCaseRange = ('a'..'z')
private val upperCaseRange = ('A'..'Z')

/**
 * Pads only when shorter, so "ab" with width 4 gives "ab  ", and a longer string is returned as
 * is.
 */
fun String.padEndWithSpaces(width: Int): String {
    var result = this
    val p = (width - length).coerceAtLeast(0)
    for (i in 0 until p) {
        result = "$result "
    }
    return result
}

/**
 * The result can be up to maxLength + 3 characters, so "abcdef" with 3 gives "abc...".
 */
fun String.truncateWithEllipsis(maxLength: Int): String {
    var result = this
    if (maxLength < 1) {
        return result
    }
    if (result.length > maxLength) {
        result = result.substring(0, maxLength) + "..."
    }
    return result
}

// Ideographic characters count as two units of width
fun String.truncateByWidth(maxWidth: Int, withEllipsis: Boolean): String {
    var width = 0
    var index = 0
    var i = 0
    // For "ab中" with maxWidth 3, the widths run 1, 2, then 4, which is over the limit, so the
    // result is "ab".
    while (i < length) {
        val c = get(i)
        val now = index
        index++
        width += if (Character.isIdeographic(codePointAt(now))) 2 else 1
        if (width > maxWidth) {
            return substring(0, index - 1) + (if (withEllipsis) "..." else "")
        }
        i++
    }
    return this
}

/**
 * This uses form encoding, so a space becomes "+".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "utf-8")

/**
 * "a\n b" becomes "a  b", then the run of spaces collapses, giving "a b".
 */
fun String.normalizeWhitespace() = this.replace("\n", " ").replace(Regex("\\ +"), " ")

fun String.isCosmosPageUrl(): Boolean {
    return !isNullOrEmpty() && startsWith("cosmos://page.cos")
}

fun Char.isAsciiLetter(): Boolean {
    return this in lowerCaseRange || this in upperCaseRange
}

fun String.isAsciiLetterAt(position: Int): Boolean {
    return get(position).isAsciiLetter()
}

fun String.isIdeographicAt(position: Int): Boolean {
    return Character.isIdeographic(codePointAt(position))
}

fun String.isValidWebUrl(): Boolean {
    // Both the Patterns regex and the URLUtil check must accept the string.
    return Patterns.WEB_URL.matcher(this).matches() && URLUtil.isValidUrl(this)
}

/**
 * Whole yuan print without decimals and other values with two: 1200 gives "12" and 1250 gives
 * "12.50".
 */
fun Int.formatYuan(): String {
    val formatted = if (this % 100 == 0) {
        "${this / 100}"
    } else {
        "%.2f".format(this.toFloat() / 100)
    }

    return formatted
}

fun Long.formatYuan(): String {
    return toInt().formatYuan()
}

fun Int.formatCapped(n: Int = 99): String {
    // 100 gives "99+", while 99 stays "99".
    return if (this > n) "$n+" else "$this"
}

fun Int.formatCountCapped(): String {
    return formatCapped(n = 99999)
}

fun Int.formatWan(): String {
    return if (this > 9990000) "999万+"
    else {
        // "+" marks that digits below the thousands were dropped.
        val suffix = if (this % 1000 > 0) "+" else ""
        if (this < 10000)
            toString()
        else {
            if (this % 10000 == 0) {
                "${this / 10000}万"
            } else {
                // The value is truncated to one decimal of 万. 12345 gives 1.2, then "1.2万+"
                // because 345 > 0. 15000 gives "1.5万".
                val formatted = (this / 10000.0f * 10).toInt() / 10.0f
                "%.1f万".format(formatted) + suffix
            }
        }
    }
}

/**
 * Returns the text in order as segments, with true for keyword matches. Matching ignores case, and
 * keywords earlier in the list win overlaps. "Hello world" with ["o w"] gives "Hell", "o w",
 * "orld".
 */
fun String.highlightKeywords(
    keywords: List<String>,
    maxOccurrence: Int
): List<Pair<String, Boolean>> {
    val rangeFlagArray = BooleanArray(length)
    val ranges = mutableListOf<Pair<Int, Int>>()

    if (!isBlank()) {
        keywords.filter { it.isNotEmpty() }.forEach { keyword ->
            var fromIndex = 0
            var occurrence = 0
            while (true) {
                // Every search counts, including matches skipped for overlap, so a maxOccurrence
                // of 0 or less highlights nothing.
                if (occurrence++ >= maxOccurrence) {
                    break
                }
                val idx = indexOf(keyword, fromIndex, true)
                if (idx < 0) {
                    break
                }
                val lastCharIdx = idx + keyword.length - 1
                // Searching resumes after the match, so matches of the same keyword never overlap.
                fromIndex = lastCharIdx + 1
                // 新区间必须和旧区间完全不重合
                if ((idx..lastCharIdx).any { rangeFlagArray[it] }) {
                    continue
                }
                // rightEndPoint+1
                ranges.add(idx to lastCharIdx + 1)
                for (i in idx..lastCharIdx) {
                    rangeFlagArray[i] = true
                }
            }
        }
    }

    // Blank text or no matches yields the whole string as one plain segment.
    if (ranges.isEmpty()) {
        return listOf(this to false)
    }

    //<start, end+1>
    if (ranges.size > 1) {
        //按照起始点排序
        ranges.sortBy { it.first }
    }

    val result = mutableListOf<Pair<String, Boolean>>()
    var previousPosition = 0
    // The ranges are disjoint and sorted, so each gap before a range is emitted as plain text and
    // previousPosition never passes start.
    for ((start, endPlusOne) in ranges) {
        if (previousPosition < start) {
            result.add(substring(previousPosition, start) to false)
        }
        result.add(substring(start, endPlusOne) to true)
        previousPosition = endPlusOne
    }
    if (previousPosition < length) {
        result.add(substring(previousPosition, length) to false)
    }
    return result
}
