/*
 * Builds the update-check request. It picks the beta or the release host from IfUpdate.isBeta and
 * sends rom, appId and buildNo from the AppInfo set by IfUpdate.init.
 */
package io.belvinor.android.update

import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.update.model.AppInfo
import io.belvinor.android.update.model.Upgrade
import app.network.NetworkManager
import io.reactivex.Single

/**
 * 更新API
 */
object UpgradeApi {

    /**
     * Must be assigned before fetchUpgrade runs, or Kotlin throws on reading it.
     */
    lateinit var param: AppInfo

    /**
     * @return [Upgrade]
     */
    fun fetchUpgrade(): Single<Upgrade> {
        return NetworkManager.createRequest(
            ApiHosts.host(if (IfUpdate.isBeta) "https://api-beta.update-service.example/" else "https://api.update-service.example/") + "1.0/settings/checkUpdate",
            Upgrade::class.java
        )
            .addParam("rom", param.romInfo)
            .addParam("appId", param.appId)
            .addParam("buildNo", param.versionCode)
            .observeData()
            .singleOrError()
    }
}
