/*
 * Holds the top-level outlines of an OPML body, kept in document order.
 */
package io.belvinor.android.podcast.remote.opml.model

data class Body(val outlineList: MutableList<Outline> = mutableListOf())
