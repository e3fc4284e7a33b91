/*
 * Sets up Looker, which is configured through Sentry options, in the main process via init and in
 * other processes via initForProcess. The DSN and sample rate come from the server override and
 * the install channel. init tags the current user, records foreground changes, and writes an
 * installed_on_main flag along with the uid and nickname. initForProcess reads these back, so it
 * does nothing until init has run once.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.http.ApiHosts
import android.app.Application
import android.content.Context
import io.belvinor.android.looker.Looker
import io.belvinor.android.looker.LookerPrefs
import io.belvinor.android.podcast.app.session.observeUser
import io.belvinor.android.podcast.app.singleton.market.InstallChannel
import io.belvinor.android.podcast.utils.format.isMainProcess
import io.belvinor.android.podcast.utils.format.isPlayProcess
import io.belvinor.android.podcast.utils.format.processName
import io.belvinor.android.podcast.utils.view.activity.AppLifecycleMonitor
import io.sentry.android.core.SentryAndroidOptions
import network.service.ServiceLocator

internal object LookerInitializer {

    /**
     * Every trace is sampled for the beta market; otherwise null leaves trace sampling unset.
     */
    private val tracesSampleRate: Double?
        get() = if (InstallChannel.installMarket == "beta") 1.0 else null

    /** With the podcast.server setting the DSN points at that server. */
    private val sentryDsn: String
        get() = ApiHosts.serverOverride?.replaceFirst("://", "://SENTRY_DSN_KEY@")?.plus("/238")
            ?: "https://SENTRY_DSN_KEY@sentry.example/238"

    private fun initLooker(application: Application, configure: ((SentryAndroidOptions) -> Unit)? = null) {
        Looker.init(
            application,
            sentryDsn,
            configure
        )
        Looker.setMainProcess(application.isMainProcess)
    }

    /**
     * init and initForProcess open the same private prefs file, which is how the flag written by
     * init reaches other processes.
     */
    private fun getLookerPrefs(context: Context) =
        context.getSharedPreferences("${context.packageName}.LookerInitializer", Context.MODE_PRIVATE)

    fun init(app: Application) {
        initLooker(app) {
            it.tracesSampleRate = tracesSampleRate
        }

        ServiceLocator.account
            .observeUser { u ->
                val uid = u.uid ?: return@observeUser
                Looker.setUser(uid) {
                    username = u.nickname
                }
                Looker.setExtra("market", InstallChannel.installMarket)
                LookerPrefs.instance.putString("uid", uid)
                u.nickname?.let {
                    LookerPrefs.instance.putString("nickname", it)
                }
            }

        AppLifecycleMonitor
            .addListener { isForeground ->
                Looker.addBreadcrumb(if (isForeground) "onAppForeground" else "onAppBackground")
            }

        getLookerPrefs(app)
            .edit().putBoolean("installed_on_main", true).apply()
    }

    fun initForProcess(app: Application) {
        if (getLookerPrefs(app).getBoolean("installed_on_main", false).not()) return

        initLooker(app)

        Looker.setExtra("isPlayProcess", app.isPlayProcess.toString())
        Looker.setExtra("app_current_process", app.processName)

        val lookerPrefs = LookerPrefs.instance
        // With no stored uid the user is not set, although the two extras above are still applied.
        val uId = lookerPrefs.getString("uid") ?: return
        // As in init, a user with no stored nickname is still set.
        val nickname = lookerPrefs.getString("nickname")
        Looker.setUser(uId) { username = nickname }
    }
}
