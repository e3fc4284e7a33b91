package io.belvinor.android.podcast.utils.config

import io.belvinor.android.update.IfUpdate

/**
 * The About page's Wi-Fi auto-update switch: the update client's Wi-Fi download flag, which the
 * switch shows through IfUpdate.isBlocked.
 */
object AutoDownloadSetting {
    fun setWifiAutoDownload(enabled: Boolean) {
        IfUpdate.setRemindLater(enabled)
    }
}
