/*
 * Keeps the download settings screen in sync with stored preferences and the downloader's cache
 * size. It turns each value into display text and pushes it to registered listeners. Construction
 * reads the current size and subscribes to downloader progress, so dispose must be called to drop
 * that subscription. Each observe method first replays the current value to the new listener, then
 * keeps the listener for later changes. Setters write through DownloadSettingPrefs only when the
 * value changes, notify listeners, and then call CacheManager clearCache.
 */
package io.belvinor.android.podcast.app.download.setting.data

import io.belvinor.android.podcast.app.cache.CacheManager
import io.belvinor.android.podcast.app.download.setting.model.DownloadSettingOptions
import io.belvinor.android.podcast.utils.format.ResourceUtils
import network.service.ServiceLocator

class DownloadSettingModel {

    /**
     * Mode listeners accumulate in a set, while the cache-size and max-space slots below hold only
     * the most recently registered listener.
     */
    private val modeListeners = hashSetOf<(String) -> Unit>()
    private var cacheSizeListener: ((String) -> Unit)? = null
    private var maxSpaceListener: ((String) -> Unit)? = null

    private val cacheSizeCallback = { bytes: Long ->
        updateCacheSize(bytes)
    }
    private var disposer: (() -> Unit)? = null

    /**
     * Last formatted size, set during construction and replayed by observeCacheSizeText to new
     * listeners.
     */
    private var cacheSizeText: String? = null

    init {
        updateCacheSize(ServiceLocator.downloader.getCacheSize())
        disposer = ServiceLocator.downloader.observeProgress(cacheSizeCallback)
    }

    fun clearCache() {
        ServiceLocator.downloader.clear()
    }

    fun observeMaxSpace(listener: (String) -> Unit) {
        val maxGigabytes = DownloadSettingPrefs.getMaxGigabytes()
        listener.invoke(DownloadSizeFormatter.formatGigabytes(maxGigabytes))
        this.maxSpaceListener = listener
    }

    fun observeMode(listener: (String) -> Unit) {
        val titleId = DownloadSettingOptions.modeTitleIds[DownloadSettingPrefs.getMode()]
        titleId?.let { ResourceUtils.getString(it) }?.let(listener::invoke)
        this.modeListeners.add(listener)
    }

    fun observeCacheSizeText(listener: (String) -> Unit) {
        cacheSizeText?.let { listener.invoke(it) }
        cacheSizeListener = listener
    }

    fun dispose() {
        disposer?.invoke()
    }

    private fun updateCacheSize(bytes: Long) {
        // Bytes become binary gigabytes. For example, 1610612736 bytes gives 1.5 and "1.50G",
        // while 536870912 gives 0.5, which times 1024 is 512 and "512M".
        val sizeG = bytes / 1024.0 / 1024.0 / 1024.0
        val text = if (sizeG >= 1) {
            "%.2f".format(sizeG) + "G"
        } else {
            (sizeG * 1024).toInt().toString() + "M"
        }
        notifyCacheSize(text)
        cacheSizeText = text
    }

    fun setMaxGigabytes(gigabytes: Float) {
        if (DownloadSettingPrefs.getMaxGigabytes() != gigabytes) {
            DownloadSettingPrefs.setMaxGigabytes(gigabytes)
            notifyMaxSpace(DownloadSizeFormatter.formatGigabytes(gigabytes))
            CacheManager.instance.clearCache()
        }
    }

    fun setMode(mode: Int) {
        // An unknown mode returns here without writing anything or notifying.
        val titleId = DownloadSettingOptions.modeTitleIds[mode] ?: return

        if (DownloadSettingPrefs.getMode() != mode) {
            DownloadSettingPrefs.setMode(mode)
            notifyModeListeners(titleId.run(ResourceUtils::getString))
            if (DownloadSettingPrefs.isAutoDownloadEnabled()) {
                ServiceLocator.downloader.setWifiOnly(!DownloadSettingPrefs.isAnyNetworkAllowed())
            }
            ServiceLocator.downloader.setPaused(DownloadSettingPrefs.isAutoDownloadEnabled())
            CacheManager.instance.clearCache()
        }
    }

    private fun notifyMaxSpace(space: String) {
        maxSpaceListener?.invoke(space)
    }

    private fun notifyModeListeners(modeTitle: String) {
        modeListeners.forEach { listener ->
            listener.invoke(modeTitle)
        }
    }

    private fun notifyCacheSize(text: String) {
        cacheSizeListener?.invoke(text)
    }

}
