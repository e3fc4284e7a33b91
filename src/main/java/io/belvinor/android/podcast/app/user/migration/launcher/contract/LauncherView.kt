/*
 * Presenter callbacks: show an install guide or a not-installed text, or start an intent.
 */
package io.belvinor.android.podcast.app.user.migration.launcher.contract

import android.content.Intent

interface LauncherView {
    fun showNotInstalled(text: String)
    fun showInstallGuide(url: String, name: String, openText: String)
    fun launchIntent(intent: Intent)
}
