/*
 * Wraps the text read from an OPML title element.
 */
package io.belvinor.android.podcast.remote.opml.model

data class Title(var field: String? = null)
