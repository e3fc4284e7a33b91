/*
 * Holds an OPML head; the parser only ever fills in its title.
 */
package io.belvinor.android.podcast.remote.opml.model

class Head {
    var title: Title? = null
}
