/*
 * Puts plain text on the system clipboard through the application context and reports whether that
 * worked.
 */
package io.belvinor.android.podcast.utils.format

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.utils.UtilsApp

object ClipboardUtils {
    @Suppress("RedundantIf")
    fun copyText(content: String): Boolean {
        return try {
            val clipboardManager = UtilsApp.app.getSystemService(
                    Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // The label only describes the clip, and the copied content is the text itself.
            val clipData = ClipData.newPlainText("cosmos", content)
            clipboardManager.setPrimaryClip(clipData)
            true
        } catch (e: Exception) {
            Looker.logException(e)
            false
        }
    }
}
