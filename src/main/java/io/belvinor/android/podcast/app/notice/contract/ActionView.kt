/*
 * Declares a single entry-click callback for implementing views to handle.
 */
package io.belvinor.android.podcast.app.notice.contract

interface ActionView {

    fun onEntryClick()

}
