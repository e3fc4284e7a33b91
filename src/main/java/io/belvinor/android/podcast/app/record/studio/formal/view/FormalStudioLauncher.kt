/*
 * Opens FormalStudioActivity with the podcast id under the "id" extra that FormalStudioBinder
 * reads. The object simply forwards to the same extension.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view

import android.content.Context
import android.content.Intent

fun Context.start(pid: String) {
    val intent = Intent(this, FormalStudioActivity::class.java).apply {
        putExtra("id", pid)
    }
    startActivity(intent)
}

object FormalStudioLauncher {
    fun start(context: Context, pid: String) = context.start(pid)
}
