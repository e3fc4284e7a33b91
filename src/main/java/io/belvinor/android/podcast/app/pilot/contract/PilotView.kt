/*
 * View contract the presenter drives: show a loaded podcast, open a route path, close, and report
 * page appearance or disappearance.
 */
package io.belvinor.android.podcast.app.pilot.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.Podcast

interface PilotView {

    fun showSuccess(podcast: Podcast)

    fun openPath(path: String)

    fun close()

    fun trackPage(appear: Boolean, pageName: PageName)
}
