/*
 * Builds a ColorStateList from optional per-state colors, dropping states whose color is null.
 * Thin wrappers cover the common normal-plus-checked case.
 */
package io.belvinor.android.podcast.utils.format

import android.content.res.ColorStateList

fun createColorStateList(
        defaultColor: Int,
        checked: Int? = null,
        selected: Int? = null,
        disabled: Int? = null,
        pressed: Int? = null,
        focused: Int? = null
): ColorStateList {
    // Order matters here. ColorStateList takes the first state set that matches, so disabled wins
    // over pressed. The empty set matches any state, so it must stay last as the fallback, and
    // mapOf keeps insertion order.
    val stateMap =
            mapOf(
                    intArrayOf(-android.R.attr.state_enabled) to disabled,
                    intArrayOf(android.R.attr.state_pressed) to pressed,
                    intArrayOf(android.R.attr.state_checked) to checked,
                    intArrayOf(android.R.attr.state_selected) to selected,
                    intArrayOf(android.R.attr.state_focused) to focused,
                    intArrayOf() to defaultColor
            )
    // Only defaultColor is sure to be non-null, so the result always has the fallback entry; e.g.
    // with only checked set, two entries remain, checked and then default.
    val filteredStateMap = stateMap.filterValues { it != null } as Map<IntArray, Int>
    return ColorStateList(filteredStateMap.keys.toTypedArray(),
            filteredStateMap.values.toIntArray())
}

/** normalColor, and checkedColor while checked. */
fun createColorStateList(normalColor: Int, checkedColor: Int): ColorStateList =
    createColorStateList(defaultColor = normalColor, checked = checkedColor)

/** The call form of createColorStateList under the name the callers use. */
object ColorStateListUtils {
    fun createColorStateList(defaultColor: Int, checked: Int? = null) =
        io.belvinor.android.podcast.utils.format.createColorStateList(defaultColor, checked)
}
