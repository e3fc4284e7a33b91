/*
 * Fills ServiceLocator's account, downloader, network and ffDownloader slots with concrete
 * implementations, then applies the saved download network setting. Two further entry points clear
 * SelectionManager listeners and mark the installed session ready.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.app.Application
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.session.UserSessionManager
import io.belvinor.android.podcast.app.download.setting.data.DownloadSettingPrefs
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.player.cache.AppCacheManager
import io.belvinor.android.podcast.player.cache.DownloadCacheManager
import io.belvinor.android.podcast.remote.http.DefaultHeaderProvider

/** 注册各项服务实现并处理相关初始化。 */
internal object AppBootstrap {

    fun initialize(context: Application) {
        ServiceLocator.install {
            account = UserSessionManager()
            downloader = DownloadCacheManager(context)
            network = DefaultHeaderProvider()
            ffDownloader = AppCacheManager(context)
        }
        // This reads back the DownloadCacheManager installed just above, so it must come after
        // install. Downloads are Wi-Fi only unless the saved setting allows any network.
        ServiceLocator.downloader
            .setWifiOnly(!DownloadSettingPrefs.isAnyNetworkAllowed())
    }

    fun release() {
        SelectionManager.resetListeners()
    }

    /**
     * The safe cast makes this do nothing when the account slot holds another implementation.
     */
    fun releasePlayer() {
        (ServiceLocator.account as? UserSessionManager)?.markReady()
    }
}
