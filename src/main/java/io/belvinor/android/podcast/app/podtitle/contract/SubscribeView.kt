/*
 * Declares three view calls: showing and hiding a loading state and showing a push on/off flag.
 */
package io.belvinor.android.podcast.app.podtitle.contract

interface SubscribeView {

    fun showLoading()

    fun hideLoading()

    fun showPushState(push: Boolean)
}
