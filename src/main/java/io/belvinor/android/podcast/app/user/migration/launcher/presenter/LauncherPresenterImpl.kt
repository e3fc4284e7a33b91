/*
 * Opens another app through its launcher activity. readIntentExtras stores the package and app
 * name, and shows the install guide only when name, guide URL and button text are all non-empty.
 * launchApp must run afterwards: it finds a launcher activity in the stored package and either
 * starts it or shows the not-installed text.
 */
package io.belvinor.android.podcast.app.user.migration.launcher.presenter

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import io.belvinor.android.podcast.app.user.migration.launcher.contract.LauncherPresenter
import io.belvinor.android.podcast.app.user.migration.launcher.contract.LauncherView

class LauncherPresenterImpl(private val view: LauncherView) : LauncherPresenter {

    private var packageName: String? = null
    private var appName: String? = null

    override fun readIntentExtras(intent: Intent) {
        val name = intent.getStringExtra("podcast_app_name")
        val url = intent.getStringExtra("podcast_app_teach_url")
        val text = intent.getStringExtra("podcast_app_open_button_text")
        // saved for later use
        appName = name
        // Stored before the early return, so launchApp still works when the install guide is
        // skipped.
        packageName = intent.getStringExtra("podcast_app_package_name")
        if (name.isNullOrEmpty() || url.isNullOrEmpty() || text.isNullOrEmpty()) {
            return
        }
        view.showInstallGuide(url, name, text)
    }

    override fun launchApp(pkgManager: PackageManager) {
        // Nothing happens if no package name was read.
        packageName
            ?.let { pkg ->
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setPackage(pkg)
                }
                // Only the first matching launcher activity is used; an empty result takes the
                // not-installed branch.
                val info = pkgManager.queryIntentActivities(intent, 0).firstOrNull()
                if (info != null) {
                    intent.component = with(info.activityInfo) {
                        ComponentName(packageName, name)
                    }
                    view.launchIntent(intent)
                } else {
                    val name = appName.takeIf { !it.isNullOrEmpty() } ?: "应用"
                    view.showNotInstalled("尚未安装 $name")
                }
            }
    }
}
