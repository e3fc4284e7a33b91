/*
 * An outline that is not a feed and can hold nested outlines; OpmlParser sets only text and
 * children, so the other fields stay null.
 */
package io.belvinor.android.podcast.remote.opml.model

import java.util.Date

data class OutlineNormal(
    val text: String,
    var type: String? = null,
    var isComment: Boolean? = null,
    var isBreakpoint: Boolean? = null,
    var created: Date? = null,
    var category: List<String>? = null,
    val outlineList: MutableList<Outline> = mutableListOf()
) : Outline
