/*
 * Short-lived screen that opens the system page letting this package install unknown apps as soon
 * as it is created. If the permission comes back granted, it installs the APK whose URI arrived in
 * the launching intent, then finishes in every case. When neither that page nor the app store can
 * be opened, it shows a dialog, and dismissing the latest dialog finishes it.
 */
package io.belvinor.android.update.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.update.IfUpdate
import io.belvinor.android.update.R
import io.belvinor.android.update.util.installApk

/**
 * 请求应用安装权限[Activity]
 */
class RequestPermissionActivity : AppCompatActivity() {

    /**
     * Holds only the latest dialog shown, which the dismiss listener compares against.
     */
    private var dialog: AlertDialog? = null

    private fun goToStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            showDialog("打开应用商店失败", getString(R.string.update_confirm))
        }
    }

    private fun showDialog(
        title: String,
        positive: String,
        posCallback: (DialogInterface) -> Unit = {}
    ) {
        // Dismissing the latest dialog finishes this activity, so it does not stay open without a
        // dialog.
        dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(positive) { di, _ ->
                posCallback(di)
                // Example: if goToStore fails, a new dialog is stored before this dismiss runs, so
                // dismissing the old one does not finish the activity. If the store opens, the
                // dismissed dialog is still the latest, so the activity finishes.
                di.dismiss()
            }
            .setOnDismissListener { if (it === dialog) finish() }
            .show()
    }

    /**
     * 请求应用安装权限
     */
    private fun requestInstallPermission() {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        intent.data = Uri.parse("package:$packageName")
        try {
            startActivityForResult(intent, REQUEST_CODE_INSTALL)
        } catch (e: ActivityNotFoundException) {
            // 去应用商店更新
            val hint = IfUpdate.unknownSourceHint
            showDialog(hint, getString(R.string.update_go)) {
                goToStore()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInstallPermission()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both extras come from the intent that started this activity, not from the settings
        // page's result data.
        val isForceUpdate = intent.getBooleanExtra("key_is_force_update", false)
        if (requestCode == REQUEST_CODE_INSTALL && resultCode == Activity.RESULT_OK &&
            packageManager.canRequestPackageInstalls()
        ) {
            val uri = intent.getParcelableExtra<Uri>("key_apk_uri")
            if (uri != null) {
                installApk(uri, isForceUpdate)
            }
        }
        finish()
    }

    companion object {

        private const val REQUEST_CODE_INSTALL = 233
    }
}
