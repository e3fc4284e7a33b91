/*
 * Root of a parsed OPML tree; head and body stay null when the document lacks them.
 */
package io.belvinor.android.podcast.remote.opml.model

data class Opml(
    var head: Head? = null,
    var body: Body? = null
)
