/*
 * Exposes an optional highlight word; null means none is available.
 */
package io.belvinor.android.podcast.app.search.view

import io.belvinor.android.podcast.remote.model.HighlightWord

interface HighlightProvider {

    fun getHighlightWord(): HighlightWord?
}
