/*
 * Checks the running API level: whether it is at least R, and which of two actions to run.
 */
package io.belvinor.android.podcast.utils.format

import android.os.Build

inline val isAtLeastR: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun runOnApiLevel(apiLevel: Int, action: () -> Unit, fallback: () -> Unit) {
    if (Build.VERSION.SDK_INT >= apiLevel) action() else fallback()
}
