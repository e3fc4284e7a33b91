/*
 * Reads and writes the auto-download mode and storage cap through PersistenceHolder, deriving the
 * enabled, any-network and unlimited flags from those two stored values on each call.
 */
package io.belvinor.android.podcast.app.download.setting.data

import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object DownloadSettingPrefs {

    // 0: disabled, 1: Wi-Fi, 2: all networks
    fun getMode(): Int = PersistenceHolder.persistence.get("auto_download_mode", 1)

    fun setMode(mode: Int) {
        PersistenceHolder.persistence.set("auto_download_mode", mode)
    }

    fun getMaxGigabytes(): Float = PersistenceHolder.persistence.get("auto_download_max_g", 1f)

    fun setMaxGigabytes(gigabytes: Float) {
        PersistenceHolder.persistence.set("auto_download_max_g", gigabytes)
    }

    /**
     * Converts the cap to bytes, so 2f gives 2147483648.
     */
    fun getMaxBytes(): Long = (getMaxGigabytes() * 1024f * 1024f * 1024f).toLong()

    fun isAutoDownloadEnabled(): Boolean = getMode() != 0

    fun isAnyNetworkAllowed(): Boolean = getMode() == 2

    // -1 stands for no limit
    fun isUnlimited(): Boolean = getMaxGigabytes() == -1f

}
