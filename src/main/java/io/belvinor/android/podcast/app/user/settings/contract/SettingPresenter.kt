package io.belvinor.android.podcast.app.user.settings.contract

/**
 * The settings page's rows: each opens its page, scan asks for the camera first, logout signs out.
 */
interface SettingPresenter {

    fun openImport()

    fun openAccountSafety()

    fun openAutoDownload()

    fun openPushSettings()

    fun openPrivacySettings()

    fun openPlaySettings()

    fun openTeenMode()

    fun onScanClick()

    fun openAbout()

    fun logout()
}
