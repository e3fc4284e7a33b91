/*
 * Builds the shared ApiClient from values stored in PersistenceHolder. A stored beta env puts
 * ApiClient into beta mode and adds a beta header interceptor, and a stored flag turns on the
 * refresh-token test. Headers come in two kinds: global headers computed once at construction, and
 * a provider lambda that rebuilds the permission, timeout, A/B and network headers from current
 * state each time ApiClient calls it. Afterwards, toast messages are routed to ToastUtils and the
 * connectivity watcher is started.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.app.Application
import io.belvinor.android.looker.TracingInterceptor
import io.belvinor.android.podcast.app.singleton.diff.network.BetaHeaderInterceptor
import io.belvinor.android.podcast.app.singleton.diff.network.NetworkLoggingInterceptor
import io.belvinor.android.podcast.app.singleton.diff.network.NetworkTimingListenerFactory
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.http.ApiClient
import io.belvinor.android.podcast.remote.http.TimeoutHeaderProvider
import io.belvinor.android.podcast.remote.net.toast.ToastDispatcher
import io.belvinor.android.podcast.remote.model.debug.BetaEnv
import io.belvinor.android.podcast.utils.format.GuidProvider
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.format.isNetworkAvailable
import io.belvinor.android.podcast.utils.format.isNotificationEnabled
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.tracking.tracker
import io.belvinor.android.podcast.utils.view.getScreenHeight
import io.belvinor.android.sdk.ktx.display.screenWidth as getScreenWidth
import io.belvinor.android.tracking.identity.interceptor.IdentityInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import network.service.ServiceLocator
import shared.kit.core.channel.ChannelReader

object NetworkInitializer {

    fun init(app: Application) {
        // tracker is initialized before its interceptor is handed to ApiClient below.
        tracker.init(app)

        val useRefreshTokenTest =
            PersistenceHolder.persistence.getWithDefault("refresh_token_test_enable", false)
        val betaEnv = PersistenceHolder.persistence["beta_api_env", BetaEnv::class.java]

        ApiClient.construct(app, betaEnv != null, useRefreshTokenTest) {
            // When no beta env is stored, the BetaHeaderInterceptor entry is null.
            addInterceptors(
                IdentityInterceptor(),
                NetworkLoggingInterceptor(),
                betaEnv?.let { BetaHeaderInterceptor(it) },
                SentryOkHttpInterceptor(),
                TracingInterceptor(),
                tracker.interceptor,
                ChuckerInterceptor.Builder(app).build()
            )
            setCallFactory(NetworkTimingListenerFactory())
            setRefreshListener {
                ServiceLocator.account.logout()
            }

            configGlobalHeaders {
                applicationId = "app.podcast.cosmos"
                appVersionCode = "451"
                appVersionName = "2.16.0"
                // In the main process market is always debug; elsewhere it is the channel from
                // ChannelReader, or empty when that returns null.
                market = if (AppHolder.isMainProcess) {
                    "debug"
                } else {
                    ChannelReader.getChannel(app) ?: ""
                }
                // This is computed once; for example, a 1080 by 2400 screen gives 1080x2400.
                resolution = app.getScreenWidth().toString() + "x" + app.getScreenHeight()
                guid = GuidProvider.guid
            }
            setHeadersProvider {
                // With notifications enabled this gives 4, otherwise 0; the leading 0 or adds
                // nothing.
                val permissions = 0 or if (app.isNotificationEnabled()) 4 else 0
                val result = LinkedHashMap<String, String>()
                result["App-Permissions"] = permissions.toString()

                // Timeout headers are put after App-Permissions, so a timeout header with that
                // same name would replace it.
                val partialTimeoutHeaders = TimeoutHeaderProvider.getHeaders()
                if (partialTimeoutHeaders.isNotEmpty()) {
                    result.putAll(partialTimeoutHeaders)
                }

                // 尝试把 abTestInfo 拼装上
                val curAbTestInfo =
                    PersistenceHolder.persistence
                        .getWithDefault("ab_test_info", "")
                        .takeIf { it.isNotEmpty() }
                // takeIf drops an empty stored value, so abtest-info is sent only when something
                // non-empty is stored.
                curAbTestInfo
                    ?.let { result["abtest-info"] = it }

                // 当前的网络情况
                result["WifiConnected"] = app.isNetworkAvailable.toString()

                // LinkedHashMap keeps the headers in the order they were put.
                result
            }
        }

        ToastDispatcher.setListener { ToastUtils.showToast(app, it) }

        // This is registered last, after ApiClient has been constructed.
        ConnectivityWatcher.register(app)
    }
}
