/*
 * Presenter contract; readIntentExtras must run before launchApp, which uses the package name it
 * reads.
 */
package io.belvinor.android.podcast.app.user.migration.launcher.contract

import android.content.Intent
import android.content.pm.PackageManager

interface LauncherPresenter {
    fun readIntentExtras(intent: Intent)
    fun launchApp(pkgManager: PackageManager)
}
