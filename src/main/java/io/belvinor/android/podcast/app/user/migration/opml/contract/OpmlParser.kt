package io.belvinor.android.podcast.app.user.migration.opml.contract

/**
 * Hands a list of URL strings over for import.
 */
interface OpmlParser {
    fun parseUrls(urls: List<String>): h.b.a
}
