/*
 * Lets the about presenter open URLs or the default page and read page info for tracking.
 */
package io.belvinor.android.podcast.app.about.view

import io.belvinor.android.podcast.app.track.PageTrackable

interface AboutView {
    fun openUrl(url: String)

    fun openDefaultPage()

    val pageInfo: PageTrackable
}
