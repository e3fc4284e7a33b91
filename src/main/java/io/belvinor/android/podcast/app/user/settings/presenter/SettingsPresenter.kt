/*
 * Maps each settings action to a view call: most open a cosmos page URL, and the others open their
 * own screens. logout signs the account out through the service locator before telling the view.
 * The scan action passes the scanner page as the onGranted callback of a camera permission
 * request, then records a click event.
 */
package io.belvinor.android.podcast.app.user.settings.presenter

import android.Manifest
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNamesFromGetter
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.user.settings.contract.SettingPresenter
import io.belvinor.android.podcast.app.user.settings.contract.SettingsView

/**
 * 设置页的 presenter
 */
class SettingsPresenter(private val view: SettingsView) : SettingPresenter {

    override fun openAccountSafety() = view.openPage("cosmos://page.cos/accountSettings")
    override fun openPrivacySettings() = view.openPage("cosmos://page.cos/privacySettings")
    override fun openPlaySettings() = view.openPage("cosmos://page.cos/playSettings")
    override fun openImport() = view.openPage("cosmos://page.cos/importList")
    override fun openAbout() = view.openAbout()
    override fun openAutoDownload() = view.openDownloadSettings()
    override fun openPushSettings() = view.openPage("cosmos://page.cos/allPushSettings")

    /**
     * Opens the teen mode settings.
     */
    override fun openTeenMode() = view.openTeenModeSettings()

    override fun logout() {
        // log out, then report it to the view
        network.service.ServiceLocator.account.logout()
        view.showLoggingOut()
    }

    override fun onScanClick() {
        view.requestPermission(Manifest.permission.CAMERA) {
            view.openPage("cosmos://page.cos/scanQrcode")
        }
        // The click is tracked once requestPermission returns, whether or not the granted callback
        // has run.
        track {
            // Page names come from view.analytics, so the event is tied to this screen.
            addPageNamesFromGetter(this, view.analytics)
            addClickEvent(this, "scan_code_click")
        }
    }
}
