/*
 * Opens PilotStudioActivity with the pilot id stored under the "id" extra. The object only
 * forwards to this extension.
 */
package io.belvinor.android.podcast.app.record.studio.pilot.view

import android.content.Context
import android.content.Intent

fun Context.start(pid: String) {
    val intent = Intent(this, PilotStudioActivity::class.java)
        .apply {
            putExtra("id", pid)
        }
    startActivity(intent)
}

object PilotStudioLauncher {
    fun start(context: Context, pid: String) = context.start(pid)
}
