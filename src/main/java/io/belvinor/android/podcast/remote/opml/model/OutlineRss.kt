/*
 * A feed outline whose xmlUrl is what getXmlUrls collects; OpmlParser fills only text and xmlUrl.
 */
package io.belvinor.android.podcast.remote.opml.model

data class OutlineRss(
    val text: String,
    val xmlUrl: String,
    val type: String = "rss",
    var description: String? = null,
    var htmlUrl: String? = null,
    var language: String? = null,
    var title: String? = null,
    var version: String? = null
) : Outline
