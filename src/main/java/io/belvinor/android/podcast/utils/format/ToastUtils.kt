/*
 * Shows short toasts from a context, a view or the app context. Every form ends in the Context
 * String version.
 */
package io.belvinor.android.podcast.utils.format

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.UtilsApp

fun Context.showToast(@StringRes strRes: Int) {
    val text = getString(strRes)
    showToast(text)
}

fun Context.showToast(text: String) {
    // Any exception from making or showing the toast is swallowed, so callers never see a failure.
    try {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    } catch (ignored: Exception) {
    }
}

fun View.showToast(@StringRes strRes: Int) = context.showToast(strRes)

fun View.showToast(text: String) = context.showToast(text)

fun showToast(@StringRes strRes: Int) = UtilsApp.app.showToast(strRes)

fun showToastIfNotEmpty(text: String?) {
    // Null, empty or whitespace-only text shows nothing.
    if (text.isNullOrBlank()) return
    UtilsApp.app.showToast(text)
}
