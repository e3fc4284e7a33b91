/*
 * Opens a non-network link outside the app only when both the current page URL and the link match
 * a configured pair of patterns.
 */
package io.belvinor.android.podcast.utils.view.web

import android.webkit.WebView
import io.belvinor.android.log.LogManager
import io.belvinor.android.podcast.utils.config.ConfigHolder
import io.belvinor.android.podcast.utils.format.BrowserUtils
import java.util.regex.Pattern

object WhitelistOpener {

    /**
     * Maps a page-URL regex to the regexes of links it allows. Config updates are merged in, so
     * entries get added or replaced but are never removed.
     */
    val whitelist = HashMap<String, List<String>>()

    init {
        ConfigHolder.addListener { whitelist.putAll(it.allowedScheme) }
    }

    fun openIfWhitelisted(webView: WebView, newScheme: String) {
        val url = webView.url
        // Patterns match anywhere in the string. A null page URL matches nothing, so in that case
        // the link is only logged.
        val find = whitelist.any { entry ->
            url != null && Pattern.compile(entry.key).matcher(url).find()
                    && entry.value.any { Pattern.compile(it).matcher(newScheme).find() }
        }
        if (find) {
            BrowserUtils.openUriOrToast(webView.context, newScheme)
        } else {
            LogManager.withTag(javaClass.simpleName).log("not in whitelist: $newScheme")
        }
    }

}
