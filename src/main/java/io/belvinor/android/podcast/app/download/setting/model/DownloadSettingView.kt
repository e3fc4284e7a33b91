/*
 * Operations the download settings screen calls: opening the mode and cap dialogs, observing
 * display text, clearing the cache and releasing observers.
 */
package io.belvinor.android.podcast.app.download.setting.model

interface DownloadSettingView {

    fun showModeDialog()

    fun observeMaxSpace(listener: (String) -> Unit)

    fun dispose()

    fun observeCacheSizeText(listener: (String) -> Unit)

    fun clearCache()

    fun observeMode(listener: (String) -> Unit)

    fun showMaxSpaceDialog()

}
