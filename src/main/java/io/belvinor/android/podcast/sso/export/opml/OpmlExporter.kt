package io.belvinor.android.podcast.sso.export.opml

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands an OPML file of the subscriptions to another app through the system share sheet.
 */
class OpmlExporter {

    fun export(activity: Activity, opmlFile: File) {
        // Same provider authority as the image share uses.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", opmlFile)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/xml"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
