/*
 * Serialises any value to a JSON string and shows it in a JsonWebView inside an AlertDialog.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.belvinor.android.podcast.remote.gson.toJsonStr
import io.belvinor.android.widget.json.JsonWebView

fun Context.showJsonDialog(any: Any) {
    AlertDialog.Builder(this)
        .setView(JsonWebView(this).apply { showJson(any.toJsonStr()) })
        .showBuilderSafely()
}
