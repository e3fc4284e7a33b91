/*
 * Hands the URL list straight to ImportApi.createImport and returns its Completable unchanged.
 */
package io.belvinor.android.podcast.app.user.migration.opml.model

import io.reactivex.Completable
import io.belvinor.android.podcast.app.user.migration.opml.contract.OpmlParser
import io.belvinor.android.podcast.remote.api.ImportApi

class OpmlParserImpl : OpmlParser {

    override fun parseUrls(list: List<String>): Completable = ImportApi.createImport(list)
}
