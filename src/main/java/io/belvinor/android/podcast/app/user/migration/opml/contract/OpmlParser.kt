/*
 * Submits a list of URLs, succeeding or failing as one Completable.
 */
package io.belvinor.android.podcast.app.user.migration.opml.contract

import io.reactivex.Completable

interface OpmlParser {
    fun parseUrls(urls: List<String>): Completable
}
