/*
 * Decides what to do with a server upgrade answer: record its version, then download silently, ask
 * the user through the ViewListener, or report that the app is current. A download goes to
 * getUpgradeApkFile's file and is checked with verifyUpgradeUri, then prompt runs again so the
 * user can install it. The upgrade field marks the answer being handled, and clearUpgrade releases
 * it. Forced upgrades re-enter showUpdate after install, cancel, ignore or error.
 */
package io.belvinor.android.update.f

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.connectivity.ConnectivityHelper
import io.belvinor.android.update.e.DownloadException
import io.belvinor.android.update.e.VerifyException
import io.belvinor.android.update.listener.UserChoice
import io.belvinor.android.update.listener.ViewListener
import io.belvinor.android.update.model.Upgrade
import io.belvinor.android.update.model.UpdatePreferences
import io.belvinor.android.update.util.DownloadHelper
import io.belvinor.android.update.util.getUpgradeApkFile
import io.belvinor.android.update.util.getVerifiedApkUri
import io.belvinor.android.update.util.isUpgradeApkValid
import io.belvinor.android.update.util.verifyUpgradeUri
import io.belvinor.android.update.util.installApk
import io.reactivex.CompletableSource

internal class UpdateFlow(
    context: Context,
    private val viewListenerFunc: () -> ViewListener
) {

    val store = UpdatePreferences(context)

    private val appContext = context.applicationContext
    private var upgrade: Upgrade? = null
    private var repromptAfterError = false

    fun showUpdate(upgrade: Upgrade, isManual: Boolean) {
        // Example: stored version 5 was ignored, and the server now reports version 6. The ignore
        // flag resets, so version 6 is offered again.
        if (upgrade.availableVersion != store.currentUpdateVersion) {
            store.ignoreCurrentUpdate = false
            store.currentUpdateVersion = upgrade.availableVersion
        }
        if (upgrade.hasUpdate) {
            // An equal answer that is already being handled is skipped, so repeated checks do not
            // stack prompts.
            if (this.upgrade == upgrade) {
                return
            }
            this.upgrade = upgrade
            prompt(isManual)
        } else {
            if (isManual) viewListenerFunc().notifyLatestVersion()
            appContext.isUpgradeApkValid()
        }
    }

    private fun prompt(isManual: Boolean) {
        val upgrade = upgrade ?: return
        val viewListener = viewListenerFunc()
        val upgradeUri = appContext.getVerifiedApkUri(upgrade)
        val noCache = (upgradeUri == null)
        // With no cached APK, auto-download on and a Wi-Fi connection, the APK is fetched without
        // asking, and the user sees a prompt only once it has arrived.
        if (noCache && canInstallSilently() && !repromptAfterError) {
            startDownload(noCache, upgradeUri, upgrade, isManual)
            return
        }

        // This runs after the silent branch, so an ignored optional version can still download on
        // Wi-Fi and is then dropped quietly.
        if (!upgrade.forceUpdate && !isManual && store.ignoreCurrentUpdate) {
            clearUpgrade()
            return
        }


        // The first argument tells the listener whether a verified APK is already on disk, so it
        // can offer install instead of download.
        viewListener.notifyDownloadOrInstall(
            !noCache, upgrade
        ) {
            when (it) {
                UserChoice.Update ->
                    startDownload(noCache, upgradeUri, upgrade, isManual)
                UserChoice.Ignore ->
                    handleNoDownload(upgrade, isManual, true)
                UserChoice.Cancel ->
                    handleNoDownload(upgrade, isManual)
            }
        }
    }

    private fun canInstallSilently(): Boolean {
        return store.wifiAutoDownload && ConnectivityHelper.isWifiTransport(appContext)
    }

    private fun onDownloadError(
        upgrade: Upgrade,
        isManual: Boolean,
        e: Throwable
    ) {
        val viewListener = viewListenerFunc()
        // Other error types are not passed to the listener, but the upgrade is still cleared.
        when (e) {
            is DownloadException -> viewListener.notifyDownloadFail(e)
            is VerifyException -> viewListener.notifyFileMd5Invalid(e)
        }
        clearUpgrade()
        if (upgrade.forceUpdate) {
            // A forced update re-enters showUpdate, so its prompt keeps coming back; this re-entry
            // asks the user instead of downloading again without asking.
            repromptAfterError = true
            // Because clearUpgrade already ran, the re-entry is not skipped as a duplicate, and
            // finally resets the flag even if showUpdate throws.
            try {
                showUpdate(upgrade, isManual)
            } finally {
                repromptAfterError = false
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startDownload(
        noCache: Boolean,
        uri: Uri?,
        upgrade: Upgrade,
        isManual: Boolean
    ) {
        if (!noCache) {
            // noCache being false means upgradeUri was non-null in prompt, so the assertion holds.
            appContext.installApk(uri!!, upgrade.forceUpdate)
            finishInstall(upgrade, isManual)
            return
        }

        val file = appContext.getUpgradeApkFile()
        val internalUri = if (file != null) Uri.fromFile(file) else null
        if (internalUri == null) {
            onDownloadError(upgrade, isManual, DownloadException(DownloadException.ERR_NO_PERMISSION))
            return
        }

        // A null URL and an empty URL both fail with ERR_NO_URL.
        val downloadUrl = upgrade.downloadUrl?.takeUnless { it.length <= 0 }
        if (downloadUrl == null) {
            onDownloadError(upgrade, isManual, DownloadException(DownloadException.ERR_NO_URL))
            return
        }
        // On success prompt(false) runs again; getVerifiedApkUri now finds the file, so the user
        // is asked to install, as if on an automatic check.
        DownloadHelper.createDownloadSingle(appContext, internalUri, downloadUrl)
            // 下载完成后校验文件md5
            .andThen(CompletableSource { completed ->
                if (verifyUpgradeUri(upgrade, internalUri)) {
                    completed.onComplete()
                } else {
                    completed.onError(VerifyException("md5 verify fail!"))
                }
            })
            .subscribe(
                { prompt(false) },
                { error -> onDownloadError(upgrade, isManual, error) }
            )
    }

    private fun clearUpgrade() {
        upgrade = null
    }

    private fun handleNoDownload(upgrade: Upgrade, isManual: Boolean, ignore: Boolean = false) {
        clearUpgrade()
        // A forced upgrade is shown again at once, so cancel or ignore cannot dismiss it; ignore
        // is stored only for optional ones.
        if (upgrade.forceUpdate) {
            showUpdate(upgrade, isManual)
        } else if (ignore) {
            store.ignoreCurrentUpdate = true
        }
    }

    private fun finishInstall(upgrade: Upgrade, isManual: Boolean) {
        val force = upgrade.forceUpdate
        clearUpgrade()
        // After the APK is handed to the installer, a forced upgrade is shown again through
        // showUpdate.
        if (force) {
            showUpdate(upgrade, isManual)
        }
    }
}
