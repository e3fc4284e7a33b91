package io.belvinor.android.podcast.utils.config

import io.belvinor.android.podcast.utils.preference.PersistenceHolder

/**
 * The automatic download switch, stored under the same key as the download settings page's mode
 * (0: disabled, 1: Wi-Fi).
 */
object AutoDownloadSetting {
    fun setWifiAutoDownload(enabled: Boolean) {
        PersistenceHolder.persistence.set("auto_download_mode", if (enabled) 1 else 0)
    }
}
