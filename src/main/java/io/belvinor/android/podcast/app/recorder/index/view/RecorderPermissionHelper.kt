/*
 * Helps the user grant the recording permission by hand. It shows a yes/no dialog, and the
 * positive button opens this app's page in the system settings.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog

object RecorderPermissionHelper {
    fun showPermissionDialog(context: Context) {
        yesOrNoDialog(
            context,
            R.string.recorder_ask_permission_title,
            R.string.recorder_ask_permission_description
        ) {
            negativeText = R.string.cancel
            positiveText = R.string.go_set
            onPositive {
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A "package" URI built from this app's package name points the settings
                    // screen at this app.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure to launch the settings screen is caught here and shown as a
                    // toast rather than crashing the dialog callback.
                    ToastUtils.showToast(context, "跳转失败，请手动打开")
                }
            }
        }
    }
}
