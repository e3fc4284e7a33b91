/*
 * User actions of the creation screen: pick a cover, create.
 */
package io.belvinor.android.podcast.app.pilot.create.mvp.contract

interface PilotCreateActions {

    fun selectCover()

    fun createPodcast(title: String)
}
