package io.belvinor.android.podcast.utils.system

import android.content.Context
import io.belvinor.android.podcast.utils.format.BrowserUtils

/** Opens a URL in the phone's browser (see BrowserUtils.openUrl); a null or empty URL does nothing. */
object UrlOpener {
    fun open(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        BrowserUtils.openUrl(context, url)
    }
}
