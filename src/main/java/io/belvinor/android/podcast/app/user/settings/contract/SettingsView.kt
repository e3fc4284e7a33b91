/*
 * Screen operations for the settings presenter: open pages, request a permission and then run a
 * callback, and expose tracking.
 */
package io.belvinor.android.podcast.app.user.settings.contract

import io.belvinor.android.podcast.app.track.PageTrackable

interface SettingsView {

    fun openPage(url: String)

    fun requestPermission(permission: String, onGranted: () -> Unit)

    val analytics: PageTrackable

    fun openTeenModeSettings()

    fun showLoggingOut()

    fun openAbout()

    fun openDownloadSettings()
}
